package com.lantefen.troyhce;

public final class R {

    private R() {
        //not called
    }

    public static final class string {



        private string() {

        }
        public static final int aid_ppse = 0x7f11008d;
        public static final int library_android_database_sqlcipher_author = 0x7f1102dd;
        public static final int library_android_database_sqlcipher_authorWebsite = 0x7f1102de;
        public static final int library_android_database_sqlcipher_isOpenSource = 0x7f1102df;
        public static final int library_android_database_sqlcipher_libraryDescription = 0x7f1102e0;
        public static final int library_android_database_sqlcipher_libraryName = 0x7f1102e1;
        public static final int library_android_database_sqlcipher_libraryVersion = 0x7f1102e2;
        public static final int library_android_database_sqlcipher_libraryWebsite = 0x7f1102e3;
        public static final int library_android_database_sqlcipher_licenseLink = 0x7f1102e4;
        public static final int library_android_database_sqlcipher_repositoryLink = 0x7f1102e5;


    }

    public static final class raw {
        public static final int ses = 0x7f100009;

        private raw() {

        }
    }
}
