package smk.smartkeeda.payment;

public final class R {
    private R() {}

    public static final class drawable {
        public static int badge_discount_svgrepo_com = 2131230899;

        private drawable() {}
    }

    public static final class raw {
        public static int colorful_confetti = 2131951628;

        private raw() {}
    }
}
