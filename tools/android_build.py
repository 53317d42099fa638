#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources (see pom.xml).

- Puts the classes of each AAR (target/aars/main, target/aars/test) into target/classes and target/test-classes.
- Links src/main/res with every AAR's res/ through Debian's aapt against framework-res.apk: R for
  com.netflix.nfgsdk (target/generated-sources/r), one R per library package from its R.txt with the linked ids
  (library code reads them at run time), and the resource apk plus test_config.properties that Robolectric loads.
Android-10 aapt cannot read a few newer constructs of the AARs' res/; they are rewritten while copying.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

TARGET = sys.argv[1]
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.netflix.nfgsdk"
WORK = os.path.join(TARGET, "android")
GEN = os.path.join(TARGET, "generated-sources", "r")


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar = os.path.join(WORK, "jars", os.path.basename(aar) + "-" + os.path.basename(name))
                os.makedirs(os.path.dirname(jar), exist_ok=True)
                with open(jar, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if (entry.endswith(".class") and not entry.startswith("META-INF/")) or entry.endswith(".kotlin_module"):
                            j.extract(entry, dest)


def rewrite(text, is_values):
    if is_values:
        text = re.sub(r"<id name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', text)
        # a styleable may not give a format to a framework attribute that already has one
        text = re.sub(r'(<attr\b[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r"\1", text)
        text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
    return text


def copy_res(aar, dest, ids):
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        for name in names:
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            data = z.read(name)
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                ids.update(re.findall(r"@id/([A-Za-z0-9_]+)", text))
                data = rewrite(text, "/values" in name).encode("utf-8")
            with open(out, "wb") as f:
                f.write(data)
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        symbols = z.read("R.txt").decode("utf-8") if "R.txt" in z.namelist() else ""
    return package, symbols


def parse_symbols(text):
    table = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_library_r(package, symbols, linked):
    classes = {}
    for line in symbols.splitlines():
        parts = line.split(" ", 3)
        if len(parts) != 4 or (parts[1], parts[2]) not in linked:
            continue
        kind, value = linked[(parts[1], parts[2])]
        if kind == "int[]":
            value = "{ " + value.strip().strip("{}").strip() + " }"
        classes.setdefault(parts[1], []).append(f"    public static {kind} {parts[2]} = {value};")
    if not classes or package == PACKAGE:
        return
    body = "".join(f"  public static final class {k} {{\n" + "\n".join(v) + "\n  }\n" for k, v in classes.items())
    path = os.path.join(GEN, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n{body}}}\n")


def main():
    shutil.rmtree(WORK, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    libraries, ids, res_dirs = [], set(), []
    for scope, dest in (("main", "classes"), ("test", "test-classes")):
        for aar in sorted(glob.glob(os.path.join(TARGET, "aars", scope, "*.aar"))):
            if scope == "test" and os.path.exists(os.path.join(TARGET, "aars", "main", os.path.basename(aar))):
                continue
            unpack_classes(aar, os.path.join(TARGET, dest))
            res = os.path.join(WORK, "res", os.path.basename(aar)[:-4])
            libraries.append(copy_res(aar, res, ids))
            if os.path.isdir(os.path.join(res, "res")):
                res_dirs.append(os.path.join(res, "res"))
    project_res = os.path.join(ROOT, "src", "main", "res")
    for path in glob.glob(os.path.join(project_res, "**", "*.xml"), recursive=True):
        with open(path) as f:
            ids.update(re.findall(r"@id/([A-Za-z0-9_]+)", f.read()))
    ids_dir = os.path.join(WORK, "ids", "values")
    os.makedirs(ids_dir)
    with open(os.path.join(ids_dir, "ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")
    apk = os.path.join(TARGET, "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
               "-F", apk, "-J", GEN, "--output-text-symbols", WORK, "-S", project_res]
    for res in res_dirs + [os.path.dirname(ids_dir)]:
        command += ["-S", res]
    subprocess.run(command, check=True)
    with open(os.path.join(WORK, "R.txt")) as f:
        linked = parse_symbols(f.read())
    merged = {}
    for package, symbols in libraries:
        merged[package] = merged.get(package, "") + "\n" + symbols
    for package, symbols in merged.items():
        write_library_r(package, "\n".join(dict.fromkeys(symbols.splitlines())), linked)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write(f"android_merged_manifest={os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')}\n"
                f"android_resource_apk={apk}\nandroid_custom_package={PACKAGE}\n")


if __name__ == "__main__":
    main()
