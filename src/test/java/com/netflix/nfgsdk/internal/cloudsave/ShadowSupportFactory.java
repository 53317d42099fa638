package com.netflix.nfgsdk.internal.cloudsave;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow: SQLCipher's native library does not load on the JVM, so its open-helper factory hands
 * the database to Room's plain framework helper (unencrypted) under Robolectric.
 */
@Implements(className = "net.sqlcipher.database.SupportFactory")
public class ShadowSupportFactory {
    @Implementation
    protected SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
