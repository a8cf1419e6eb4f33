package me.torravel.yny;

/**
 * Robolectric runs this in place of BaseApplication (its name is "Test" + the app's class name):
 * the backend replacement is up and the app's settings point at it before the app's start calls it.
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        AppTestBase.backend();
        super.onCreate();
    }
}
