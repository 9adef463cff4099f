package smk.smartkeeda.datastore;

public final class R {
    private R() {}
}
