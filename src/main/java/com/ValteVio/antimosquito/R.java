package com.ValteVio.antimosquito;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050003;
        public static final int screen_background=0x7f050000;
        public static final int transparency=0x7f050001;
        public static final int white=0x7f050002;
    }
    public static final class drawable {
        public static final int abc=0x7f020000;
        public static final int about=0x7f020001;
        public static final int background=0x7f020002;
        public static final int buttn_normal=0x7f020003;
        public static final int buttn_selected=0x7f020004;
        public static final int button_highlighted=0x7f020005;
        public static final int button_normal=0x7f020006;
        public static final int gift=0x7f020007;
        public static final int ic_menu_share=0x7f020008;
        public static final int icon=0x7f020009;
        public static final int icon_plus=0x7f02000a;
        public static final int tablebg2=0x7f02000b;
    }
    public static final class id {
        public static final int ad=0x7f080003;
        public static final int adWebView=0x7f080013;
        public static final int buttonRateus=0x7f080018;
        public static final int button_12k=0x7f080004;
        public static final int button_14k=0x7f080005;
        public static final int button_16k=0x7f080006;
        public static final int button_20k=0x7f080007;
        public static final int button_22k=0x7f080008;
        public static final int button_FreeGames=0x7f080016;
        public static final int button_Statuses=0x7f080015;
        public static final int button_alreadyRated=0x7f08000f;
        public static final int button_background=0x7f080017;
        public static final int button_mosquito=0x7f080000;
        public static final int i_love_it=0x7f08000c;
        public static final int imageView1=0x7f080014;
        public static final int layout_root=0x7f080010;
        public static final int linearlayout=0x7f080002;
        public static final int mainLayout=0x7f080012;
        public static final int maybe_later=0x7f08000e;
        public static final int menuAntiMosquito=0x7f08001a;
        public static final int menuShare=0x7f08001b;
        public static final int needs_work=0x7f08000d;
        public static final int select_frequency=0x7f08000a;
        public static final int skip=0x7f080011;
        public static final int textView1=0x7f080001;
        public static final int textView2=0x7f08000b;
        public static final int textViewAppName=0x7f080019;
        public static final int textView_frequency_alert=0x7f080009;
    }
    public static final class layout {
        public static final int antimosquito_main=0x7f030000;
        public static final int apprating=0x7f030001;
        public static final int checkbox=0x7f030002;
        public static final int leadbolt_app_wall=0x7f030003;
        public static final int options_screen=0x7f030004;
    }
    public static final class menu {
        public static final int menu=0x7f070000;
    }
    public static final class raw {
        public static final int pitch12=0x7f040000;
        public static final int pitch14=0x7f040001;
        public static final int pitch16=0x7f040002;
        public static final int pitch20=0x7f040003;
        public static final int pitch22=0x7f040004;
    }
    public static final class string {
        public static final int antimosquitoplus_name=0x7f060006;
        public static final int app_name=0x7f060000;
        public static final int app_name2=0x7f060002;
        public static final int app_rating_text=0x7f060005;
        public static final int app_title_text=0x7f060003;
        public static final int package_str=0x7f060004;
        public static final int play_sound_value14k=0x7f060001;
    }
}
