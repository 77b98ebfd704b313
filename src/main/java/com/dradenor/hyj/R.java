package com.dradenor.hyj;

public final class R {
    private R() {}

    public static final class dimen {
        private dimen(){}
        public static final int fab_margin            = 2131099742;
    }

    public static final class drawable {
        private drawable(){}
        public static final int icon                  = 2131165736;
    }

    public static final class string {
        private string(){}
        public static final int app_name              = 2131623990;
    }


    public static final class style {
        private style(){}
        public static final int AppTheme                           = 2131689477;
        public static final int DialogNoAnimationStyle             = 2131689638;
        public static final int FirstDialogAnimation               = 2131689641;
        public static final int FirstDialogAnimationStyle          = 2131689642;
        public static final int NotDarkenAndFirstDialogAnimationStyle  = 2131689645;
        public static final int NotDarkenDialogStyle               = 2131689646;
        public static final int PopupWindowStyle                   = 2131689659;
        public static final int Theme_picker                       = 2131689761;
        public static final int TranslucentStyle                   = 2131689773;
        public static final int Widget_AppCompat_EditText_Black    = 2131689799;


    }

    public static final class xml {
        private xml(){}
        public static final int file_paths           = 2131820544;
    }
}
