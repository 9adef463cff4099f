package smk.smartkeeda.network;

public final class R {
    private R() {}

    public static final class raw {
        public static int lottie_error = 2131951655;

        public static int lottie_no_internet = 2131951659;

        private raw() {}
    }
}
