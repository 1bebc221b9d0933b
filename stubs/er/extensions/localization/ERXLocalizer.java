// Stand-in for Project Wonder's ERXLocalizer: translates nothing; the real one comes with Wonder.
package er.extensions.localization;

public class ERXLocalizer {
    private static final ERXLocalizer defaultLocalizer = new ERXLocalizer();

    public static ERXLocalizer defaultLocalizer() {
        return defaultLocalizer;
    }
}
