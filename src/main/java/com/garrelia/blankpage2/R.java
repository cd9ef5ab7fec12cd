package com.garrelia.blankpage2;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int color_hue=0x7f020000;
        public static final int color_seekselector=0x7f020001;
        public static final int color_selector=0x7f020002;
        public static final int hex32=0x7f020003;
        public static final int hsv32=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int rgb32=0x7f020006;
        public static final int transparentback=0x7f020007;
        public static final int transparentbackrepeat=0x7f020008;
    }
    public static final class id {
        public static final int adView=0x7f060013;
        public static final int color_hex_btnSave=0x7f060002;
        public static final int color_hex_edit=0x7f060001;
        public static final int color_hex_txtError=0x7f060003;
        public static final int color_hsv_alpha=0x7f060004;
        public static final int color_hsv_hue=0x7f060006;
        public static final int color_hsv_value=0x7f060005;
        public static final int color_rgb_imgpreview=0x7f060007;
        public static final int color_rgb_seekAlpha=0x7f06000f;
        public static final int color_rgb_seekBlue=0x7f06000d;
        public static final int color_rgb_seekGreen=0x7f06000b;
        public static final int color_rgb_seekRed=0x7f060009;
        public static final int color_rgb_tvAlpha=0x7f06000e;
        public static final int color_rgb_tvBlue=0x7f06000c;
        public static final int color_rgb_tvGreen=0x7f06000a;
        public static final int color_rgb_tvRed=0x7f060008;
        public static final int colorview_tabColors=0x7f060000;
        public static final int imgColorView=0x7f060011;
        public static final int llColorView=0x7f060010;
        public static final int mainLayout=0x7f060012;
    }
    public static final class layout {
        public static final int color_colorselectview=0x7f030000;
        public static final int color_hexview=0x7f030001;
        public static final int color_hsvview=0x7f030002;
        public static final int color_rgbview=0x7f030003;
        public static final int colorview=0x7f030004;
        public static final int main=0x7f030005;
    }
    public static final class raw {
        public static final int brightness=0x7f040000;
        public static final int cartoon=0x7f040001;
        public static final int contrast=0x7f040002;
        public static final int drawedge=0x7f040003;
        public static final int fastcartoon=0x7f040004;
        public static final int median=0x7f040005;
        public static final int oilpaint=0x7f040006;
        public static final int pencil=0x7f040007;
    }
    public static final class string {
        public static final int app_name=0x7f050004;
        public static final int color_hex_invalid=0x7f050003;
        public static final int color_new_color=0x7f050002;
        public static final int color_old_color=0x7f050001;
        public static final int color_select_color=0x7f050000;
    }
}
