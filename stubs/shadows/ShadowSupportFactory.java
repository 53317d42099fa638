/*
 * Stand-in for SQLCipher's native library on the JVM: a Robolectric shadow of its open-helper factory
 * (net.sqlcipher.database.SupportFactory) that hands the database to Room's plain framework helper
 * (unencrypted). robolectric.properties applies it to every Robolectric run; on a device SQLCipher runs.
 */
package shadows;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "net.sqlcipher.database.SupportFactory")
public class ShadowSupportFactory {
    @Implementation
    protected SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // Unlike SQLCipher, which opens with the factory's passphrase, no passphrase is used here.
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
