package com.quanotra.lwpWorldofBirds;

public final class R {
    public static final class array {
        public static final int background_choose_names=0x7f060000;
        public static final int background_choose_values=0x7f060001;
        public static final int style_choose_names=0x7f060002;
        public static final int style_choose_values=0x7f060003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int button_bar=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int mylivewallpaper=0x7f020002;
        public static final int mynext=0x7f020003;
        public static final int mypre=0x7f020004;
        public static final int mypuzzle=0x7f020005;
        public static final int mysave=0x7f020006;
        public static final int photo1=0x7f020007;
        public static final int photo10=0x7f020008;
        public static final int photo11=0x7f020009;
        public static final int photo12=0x7f02000a;
        public static final int photo13=0x7f02000b;
        public static final int photo14=0x7f02000c;
        public static final int photo15=0x7f02000d;
        public static final int photo16=0x7f02000e;
        public static final int photo17=0x7f02000f;
        public static final int photo18=0x7f020010;
        public static final int photo19=0x7f020011;
        public static final int photo2=0x7f020012;
        public static final int photo20=0x7f020013;
        public static final int photo21=0x7f020014;
        public static final int photo22=0x7f020015;
        public static final int photo23=0x7f020016;
        public static final int photo24=0x7f020017;
        public static final int photo25=0x7f020018;
        public static final int photo26=0x7f020019;
        public static final int photo27=0x7f02001a;
        public static final int photo28=0x7f02001b;
        public static final int photo29=0x7f02001c;
        public static final int photo3=0x7f02001d;
        public static final int photo30=0x7f02001e;
        public static final int photo4=0x7f02001f;
        public static final int photo5=0x7f020020;
        public static final int photo6=0x7f020021;
        public static final int photo7=0x7f020022;
        public static final int photo8=0x7f020023;
        public static final int photo9=0x7f020024;
        public static final int push1_1=0x7f020025;
        public static final int push1_2=0x7f020026;
        public static final int push1_icon=0x7f020027;
        public static final int push2_1=0x7f020028;
        public static final int push2_2=0x7f020029;
        public static final int push2_icon=0x7f02002a;
        public static final int push_icon=0x7f02002b;
        public static final int smallflake=0x7f02002c;
    }
    public static final class id {
        public static final int AdmainLayout1=0x7f080004;
        public static final int image1=0x7f08000b;
        public static final int imageView=0x7f080000;
        public static final int myImageView=0x7f080005;
        public static final int myImageView1=0x7f08000c;
        public static final int myImageView2=0x7f08000d;
        public static final int myinstall=0x7f08000f;
        public static final int mylivewallpaper=0x7f080007;
        public static final int mymore=0x7f080010;
        public static final int mynext=0x7f08000a;
        public static final int mypre=0x7f080006;
        public static final int mypuzzle=0x7f080009;
        public static final int myquit=0x7f08000e;
        public static final int mysave=0x7f080008;
        public static final int mytablel=0x7f080003;
        public static final int mytext=0x7f080002;
        public static final int textView=0x7f080001;
    }
    public static final class layout {
        public static final int airpush_notify=0x7f030000;
        public static final int gameview=0x7f030001;
        public static final int main=0x7f030002;
        public static final int mainbig=0x7f030003;
        public static final int return_dialog=0x7f030004;
    }
    public static final class raw {
        public static final int sound_hint=0x7f050000;
        public static final int sound_start=0x7f050001;
        public static final int sound_win=0x7f050002;
    }
    public static final class string {
        public static final int app_name=0x7f070001;
        public static final int background_choose_summary=0x7f07000a;
        public static final int background_choose_title=0x7f070009;
        public static final int bokeh_desc=0x7f07000d;
        public static final int hello=0x7f070000;
        public static final int paper_settings=0x7f070008;
        public static final int photo_fullsreen=0x7f070006;
        public static final int photo_next=0x7f070004;
        public static final int photo_pre=0x7f070002;
        public static final int photo_puzzle=0x7f070007;
        public static final int photo_save=0x7f070003;
        public static final int photo_wallpaper=0x7f070005;
        public static final int style_choose_summary=0x7f07000c;
        public static final int style_choose_title=0x7f07000b;
    }
    public static final class xml {
        public static final int livewallpaper=0x7f040000;
        public static final int livewallpaper_settings=0x7f040001;
    }
}
