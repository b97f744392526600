package gameplay.casinomobile.domains;

/**
 * Super fan-tan outcome. Its result flag string has the fan-tan layout, so every check of
 * FantanResult applies unchanged.
 */
public class SuperFantanResult extends FantanResult {

    public SuperFantanResult() {

    }

    public SuperFantanResult(String result) {
        super(result);
    }
}
