package fenvotor.ocr.cheque;

/**
 * Private app directories that the cheque engine's licence and model files are copied into from
 * the assets folder of the same name.
 */
enum ChequeAssetDir {
    ASSETS_LICENSE("license"),
    CHEQUE_MODELS("cheque_models");

    private final String name;

    ChequeAssetDir(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
