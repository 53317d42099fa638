/*
 * Stand-in for the SDK's backend (outside code, not rebuilt): the game's state behind the stand-in
 * server, per profile: cloud-save slots with snapshots, stat values aggregated from submissions,
 * leaderboards ranked from those values, and achievement unlock and read state.
 */
package stubserver;

import static stubserver.StubServer.list;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.typed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.zip.CRC32;

import stubserver.Account.Profile;
import stubserver.StubServer.Achievement;
import stubserver.StubServer.Aggregation;
import stubserver.StubServer.Call;
import stubserver.StubServer.GqlError;

final class Games {
    private final StubServer server;
    final Map<String, Aggregation> stats = new HashMap<>();
    final Set<String> archivedStats = new HashSet<>();
    final Map<String, Board> leaderboards = new HashMap<>();
    final Map<String, Achievement> achievements = new LinkedHashMap<>();
    int maxSlots = 20;
    int maxBytes = 1 << 20;

    private final Map<Profile, Map<String, Snapshot>> slots = new HashMap<>();
    private final Map<Profile, Map<String, Long>> statValues = new HashMap<>();
    private final Map<Profile, Set<String>> statKeys = new HashMap<>();
    private final Map<Profile, Map<String, Unlock>> unlocks = new HashMap<>();
    private int snapshotCount;

    Games(StubServer server) {
        this.server = server;
    }

    record Board(String stat, boolean lowerIsBetter) {
    }

    private record Snapshot(String id, String created, String base64Data, String baseId) {
    }

    private static final class Unlock {
        final String unlockedAt = Instant.now().toString();
        String readAt;
    }

    // ---- cloud save ----

    private Map<String, Snapshot> slots(Call c) {
        return slots.computeIfAbsent(c.profile(), p -> new LinkedHashMap<>());
    }

    private static JSONObject snapshotJson(Snapshot s) {
        return typed("NGPProgress_Snapshot", "id", s.id, "createTimestamp", s.created,
                "directDownload", obj("base64Data", s.base64Data));
    }

    private static JSONObject noSlotName() {
        return typed("NGPProgress_ValidationError", "description", "slotClientId must not be empty");
    }

    JSONObject slotIds(Call c) {
        List<JSONObject> ids = new ArrayList<>();
        slots(c).forEach((name, s) -> ids.add(obj("slotClientId", name, "currentSnapshot", obj("id", s.id))));
        return obj("ngpProgress_slots", list(ids));
    }

    JSONObject readSlot(Call c) {
        String name = c.str("slotName");
        Snapshot s = slots(c).get(name);
        return obj("ngpProgress_slot", name == null || name.isEmpty() ? noSlotName()
                : s == null ? typed("NGPProgress_SlotNotFoundError")
                : typed("NGPProgress_Slot", "slotClientId", name, "currentSnapshot", snapshotJson(s)));
    }

    /** A save must name the slot's current snapshot; a repeat of the last save gets the same answer. */
    JSONObject saveSlot(Call c) {
        Map<String, Snapshot> slots = slots(c);
        String name = c.str("slotName");
        String base = c.str("snapShotId");
        String data = c.str("base64Data");
        String crc = c.str("crc");
        byte[] bytes = decode(data);
        Snapshot current = slots.get(name);
        JSONObject outcome;
        if (name == null || name.isEmpty()) {
            outcome = noSlotName();
        } else if (bytes == null) {
            outcome = typed("NGPProgress_ValidationError", "description", "base64Data is not valid base64");
        } else if (crc != null && !crcMatches(crc, bytes, data)) {
            outcome = typed("NGPProgress_SnapshotChecksumError");
        } else if (bytes.length > maxBytes) {
            outcome = typed("NGPProgress_SizeLimitExceededError");
        } else if (current != null && current.base64Data.equals(data) && Objects.equals(current.baseId, base)) {
            outcome = saved(name, current);
        } else if (current != null && !current.id.equals(base)) {
            outcome = typed("NGPProgress_SlotConflictError", "currentSnapshot", snapshotJson(current));
        } else if (current == null && slots.size() >= maxSlots) {
            outcome = typed("NGPProgress_SlotLimitExceededError");
        } else {
            Snapshot s = new Snapshot("snapshot-" + ++snapshotCount, Instant.now().toString(), data, base);
            slots.put(name, s);
            outcome = saved(name, s);
        }
        return obj("ngpProgress_saveSlot", outcome);
    }

    void saveElsewhere(Profile profile, String name, String base64Data) {
        Map<String, Snapshot> saved = slots.computeIfAbsent(profile, p -> new LinkedHashMap<>());
        Snapshot current = saved.get(name);
        saved.put(name, new Snapshot("snapshot-" + ++snapshotCount, Instant.now().toString(), base64Data,
                current == null ? null : current.id));
    }

    private static JSONObject saved(String name, Snapshot s) {
        return typed("NGPProgress_SaveSlotSuccess", "slot", obj("slotClientId", name, "currentSnapshot", snapshotJson(s)));
    }

    JSONObject deleteSlot(Call c) {
        Map<String, Snapshot> slots = slots(c);
        String name = c.str("slotName");
        String base = c.str("snapShotId");
        Snapshot current = slots.get(name);
        JSONObject outcome;
        if (name == null || name.isEmpty()) {
            outcome = noSlotName();
        } else if (current == null) {
            outcome = typed("NGPProgress_SlotNotFoundError");
        } else if (base != null && !base.equals(current.id)) {
            outcome = typed("NGPProgress_SlotConflictError", "currentSnapshot", snapshotJson(current));
        } else {
            slots.remove(name);
            outcome = typed("NGPProgress_DeleteSlotSuccess", "slotClientId", name, "lastSnapshotId", current.id);
        }
        return obj("ngpProgress_deleteSlot", outcome);
    }

    private static byte[] decode(String base64) {
        try {
            return base64 == null ? null : Base64.getDecoder().decode(base64.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The CRC-32 of the data or of its base64 text, in decimal or hex. */
    private static boolean crcMatches(String crc, byte[] bytes, String base64) {
        for (byte[] input : new byte[][] {bytes, base64.getBytes(StandardCharsets.UTF_8)}) {
            CRC32 sum = new CRC32();
            sum.update(input);
            if (crc.equals(Long.toString(sum.getValue())) || crc.equalsIgnoreCase(Long.toHexString(sum.getValue()))) {
                return true;
            }
        }
        return false;
    }

    // ---- stats ----

    /** One outcome per input, in order; a key seen before is not applied again. */
    JSONObject submitStats(Call c) {
        Profile profile = c.profile();
        Map<String, Long> values = statValues.computeIfAbsent(profile, p -> new HashMap<>());
        Set<String> keys = statKeys.computeIfAbsent(profile, p -> new HashSet<>());
        JSONArray inputs = c.vars.optJSONArray("statsArray");
        List<JSONObject> outcomes = new ArrayList<>();
        for (int i = 0; inputs != null && i < inputs.length(); i++) {
            JSONObject input = inputs.optJSONObject(i);
            String name = input.optString("statDefinitionName");
            long value = input.optLong("statValue");
            Aggregation aggregation = stats.get(name);
            if (aggregation == null) {
                outcomes.add(typed("NGPStat_UnknownStatDefinitionError"));
            } else if (archivedStats.contains(name)) {
                outcomes.add(typed("NGPStat_ArchivedStatDefinitionError"));
            } else {
                if (keys.add(input.optString("idempotentKey"))) {
                    values.merge(name, value, (old, v) -> switch (aggregation) {
                        case SUM -> old + v;
                        case MAX -> Math.max(old, v);
                        case MIN -> Math.min(old, v);
                        case LATEST -> v;
                    });
                }
                outcomes.add(typed("NGPStat_SubmitStatValueSuccess", "statDefinitionName", name, "statValue", value,
                        "aggregatedStatValue", values.get(name)));
            }
        }
        return obj("ngpStat_submitStatValues", list(outcomes));
    }

    JSONObject aggregatedStat(Call c) {
        String name = c.str("aggregatedStatName");
        Long value = statValues.getOrDefault(c.profile(), Map.of()).get(name);
        return obj("ngpStat_aggregatedStatValue", !stats.containsKey(name) ? typed("NGPStat_UnknownStatDefinitionError")
                : value == null ? typed("NGPStat_StatValueNotFoundError")
                : typed("NGPStat_StatValueSuccess", "statDefinitionName", name, "aggregatedStatValue", value));
    }

    // ---- leaderboards ----

    private record Entry(Profile player, long value, int rank) {
    }

    /** The profiles with a value for the board's stat, best first; equal values share a rank. */
    private List<Entry> ranking(Board board) {
        List<Map.Entry<Profile, Long>> scored = new ArrayList<>();
        statValues.forEach((p, values) -> {
            if (values.containsKey(board.stat)) {
                scored.add(Map.entry(p, values.get(board.stat)));
            }
        });
        Comparator<Map.Entry<Profile, Long>> byValue = Map.Entry.comparingByValue();
        scored.sort((board.lowerIsBetter ? byValue : byValue.reversed())
                .thenComparing(e -> e.getKey().playerId()));
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < scored.size(); i++) {
            long value = scored.get(i).getValue();
            int rank = i > 0 && entries.get(i - 1).value == value ? entries.get(i - 1).rank : i + 1;
            entries.add(new Entry(scored.get(i).getKey(), value, rank));
        }
        return entries;
    }

    private static JSONObject entryJson(List<Entry> entries, int index) {
        Entry e = entries.get(index);
        return typed("NGPLeaderboard_Entry", "position", index + 1, "rank", e.rank, "statValue", e.value,
                "player", StubServer.playerJson("NGPPlayer", e.player));
    }

    /** The entries from index from (inclusive) to to (exclusive), clamped, with cursors naming positions. */
    private static JSONObject connection(List<Entry> entries, int from, int to) {
        from = Math.max(0, Math.min(from, entries.size()));
        to = Math.max(from, Math.min(to, entries.size()));
        List<JSONObject> edges = new ArrayList<>();
        for (int i = from; i < to; i++) {
            edges.add(obj("node", entryJson(entries, i)));
        }
        JSONObject page = typed("PageInfo", "hasNextPage", to < entries.size(), "hasPreviousPage", from > 0,
                "startCursor", from < to ? cursor(from) : null, "endCursor", from < to ? cursor(to - 1) : null);
        return typed("NGPLeaderboard_EntriesConnection", "pageInfo", page, "edges", list(edges));
    }

    private static String cursor(int index) {
        return Base64.getEncoder().encodeToString(("position:" + (index + 1)).getBytes(StandardCharsets.UTF_8));
    }

    private static int index(String cursor) {
        try {
            String text = new String(Base64.getDecoder().decode(cursor), StandardCharsets.UTF_8);
            return Integer.parseInt(text.substring("position:".length())) - 1;
        } catch (RuntimeException e) {
            throw new GqlError("Invalid cursor " + cursor, "errorType", "BAD_REQUEST");
        }
    }

    /** The ngpLeaderboard answer: the board's name and one field computed from its ranking. */
    private JSONObject board(Call c, String field, Function<List<Entry>, Object> value) {
        c.profile();
        String name = c.str("leaderboardName");
        Board board = leaderboards.get(name);
        return obj("ngpLeaderboard", board == null ? typed("NGPLeaderboard_UnknownLeaderboardError")
                : typed("NGPLeaderboard", "name", name, field, value.apply(ranking(board))));
    }

    JSONObject leaderboardInfo(Call c) {
        return board(c, "totalPlayerEntries", List::size);
    }

    JSONObject topEntries(Call c) {
        int max = c.vars.optInt("maxEntries");
        return board(c, "topEntries", entries -> connection(entries, 0, max));
    }

    JSONObject entriesForward(Call c) {
        int first = c.vars.optInt("first", 10);
        String after = c.str("after");
        return board(c, "moreEntries", entries -> {
            int from = after == null ? 0 : index(after) + 1;
            return connection(entries, from, from + first);
        });
    }

    JSONObject entriesBackward(Call c) {
        int last = c.vars.optInt("last", 10);
        String before = c.str("before");
        return board(c, "moreEntries", entries -> {
            int to = before == null ? entries.size() : index(before);
            return connection(entries, to - last, to);
        });
    }

    /** A window of maxEntries around the caller's entry (the top when the caller has none). */
    JSONObject playerCenteredEntries(Call c) {
        int max = c.vars.optInt("maxEntries");
        return board(c, "playerCentricEntries", entries -> {
            int at = position(entries, c.profile());
            int from = at < 0 ? 0 : Math.max(0, Math.min(at - (max - 1) / 2, entries.size() - max));
            return connection(entries, from, from + max);
        });
    }

    JSONObject currentPlayerEntry(Call c) {
        return board(c, "currentPlayerEntry", entries -> {
            int at = position(entries, c.profile());
            return at < 0 ? typed("NGPLeaderboard_EntryNotFoundError") : entryJson(entries, at);
        });
    }

    private static int position(List<Entry> entries, Profile p) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).player == p) {
                return i;
            }
        }
        return -1;
    }

    // ---- achievements ----

    private Map<String, Unlock> unlocks(Call c) {
        return unlocks.computeIfAbsent(c.profile(), p -> new HashMap<>());
    }

    JSONObject achievements(Call c) {
        Map<String, Unlock> unlocked = unlocks(c);
        List<JSONObject> list = new ArrayList<>();
        for (Achievement a : achievements.values()) {
            if (a.archived) {
                continue;
            }
            Unlock u = unlocked.get(a.name);
            JSONObject definition = typed("NGPAchievement_Definition", "title", a.title,
                    "lockedDescription", a.lockedDescription, "lockedIconUrl", a.lockedIconUrl,
                    "unlockedDescription", a.unlockedDescription, "unlockedIconUrl", a.unlockedIconUrl,
                    "createdAt", a.createdAt);
            JSONObject status = u == null ? typed("NGPAchievement_Locked", "isHidden", a.hidden)
                    : typed("NGPAchievement_Unlocked", "unlockedAt", u.unlockedAt, "markedReadAt", u.readAt);
            list.add(typed("NGPAchievement", "name", a.name, "definition", definition, "status", status));
        }
        return obj("ngpAchievements", list(list));
    }

    /** One outcome per input; unlocking again keeps the first unlock time. */
    JSONObject unlockAchievements(Call c) {
        Map<String, Unlock> unlocked = unlocks(c);
        return obj("ngpAchievement_unlock", eachInput(c, (name, key) -> {
            Achievement a = achievements.get(name);
            if (a == null) {
                return achievementError("NGPAchievement_UnknownAchievementError", "Unknown achievement ", name);
            }
            if (a.archived) {
                return achievementError("NGPAchievement_ArchivedAchievementError", "Archived achievement ", name);
            }
            Unlock u = unlocked.computeIfAbsent(name, n -> new Unlock());
            return typed("NGPAchievement_UnlockSuccess", "achievementName", name, "idempotentKey", key,
                    "unlockedAt", u.unlockedAt);
        }));
    }

    /** One outcome per input; only unlocked achievements can be marked read, the first time counts. */
    JSONObject markAchievementsAsRead(Call c) {
        Map<String, Unlock> unlocked = unlocks(c);
        return obj("ngpAchievement_unlockedMarkAsRead", eachInput(c, (name, key) -> {
            Unlock u = unlocked.get(name);
            if (!achievements.containsKey(name)) {
                return achievementError("NGPAchievement_UnknownAchievementError", "Unknown achievement ", name);
            }
            if (u == null) {
                return achievementError("NGPAchievement_AchievementLockedError", "Locked achievement ", name);
            }
            if (u.readAt == null) {
                u.readAt = Instant.now().toString();
            }
            return typed("NGPAchievement_MarkAsReadSuccess", "achievementName", name, "idempotentKey", key,
                    "readAt", u.readAt);
        }));
    }

    interface InputOutcome {
        JSONObject of(String achievementName, String idempotentKey);
    }

    private static JSONArray eachInput(Call c, InputOutcome outcome) {
        JSONArray inputs = c.vars.optJSONArray("input");
        List<JSONObject> outcomes = new ArrayList<>();
        for (int i = 0; inputs != null && i < inputs.length(); i++) {
            JSONObject input = inputs.optJSONObject(i);
            outcomes.add(outcome.of(input.optString("achievementName"), input.optString("idempotentKey")));
        }
        return list(outcomes);
    }

    private static JSONObject achievementError(String typename, String message, String name) {
        return typed(typename, "achievementName", name, "message", message + name);
    }
}
