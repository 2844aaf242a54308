// Stand-in for AndroidAutoSize (me.jessyan.autosize): holds the configuration the app sets. No design size is
// configured in the manifest, so no density adaptation is done; the system density stays in force.
package me.jessyan.autosize;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean customFragment;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }
}
