package app.appinstall.scan;

public class LevelHolder {
    public int level = 0;
    public LevelHolder() {
    }
    /**
     * Level is zero with the no-argument constructor, otherwise the given level.
     */
    public LevelHolder(int level) {
        this.level = level;
    }
}
