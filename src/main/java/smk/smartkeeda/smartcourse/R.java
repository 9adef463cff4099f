package smk.smartkeeda.smartcourse;

public final class R {
    private R() {}

    public static final class drawable {
        public static int bot_svgrepo_com = 2131230914;

        public static int chats_duotone_svgrepo_com = 2131230980;

        public static int faculty = 2131231128;

        public static int full_screen_circle_svgrepo_com = 2131231131;

        public static int hand_slash = 2131231139;

        public static int stream_svgrepo_com = 2131231566;

        public static int video_monitor_svgrepo_com = 2131231649;

        private drawable() {}
    }

    public static final class raw {
        public static int bunnynet_embeded_player = 2131951620;

        public static int hms_embeded_player = 2131951632;

        public static int youtube_embedded_player = 2131951683;

        private raw() {}
    }
}
