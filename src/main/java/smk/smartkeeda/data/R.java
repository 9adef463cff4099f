package smk.smartkeeda.data;

public final class R {
    private R() {
    }
}
