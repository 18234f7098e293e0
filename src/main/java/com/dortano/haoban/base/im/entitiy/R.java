package com.dortano.haoban.base.im.entitiy;

public final class R {
    private R() {}

    public static final class string {

        public static final int message_enterprise_smart_bi = 0x7f1201dc;
        public static final int message_type_clerk_report = 2131886559;
        public static final int message_type_enterprise_contact = 2131886560;
        public static final int message_type_gic_member = 2131886561;
        public static final int message_type_haoban_helper = 2131886562;
        public static final int message_type_haoban_notice = 2131886563;
        public static final int message_type_normal = 2131886564;
        public static final int message_type_share_contact = 2131886565;
        public static final int message_type_system = 2131886566;
        public static final int message_type_third_app = 2131886567;

        private string() {}
    }
}
