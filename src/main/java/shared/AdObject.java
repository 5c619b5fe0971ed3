package shared;

/**
 * Values shared by the ad formats, such as the title the app gives its splash.
 */
public class AdObject {
    private static final AdObject INSTANCE = new AdObject();

    private volatile String title;

    public static AdObject getInstance() {
        return INSTANCE;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
