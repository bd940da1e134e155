package dalnelia.tamilmeme.create;

/**
 * One template category of the Create tab, by its shown name.
 */
public class CreateMemeModel {
    private final String stringName;

    public CreateMemeModel(String stringName) {
        this.stringName = stringName;
    }

    public String getStringName() {
        return stringName;
    }
}
