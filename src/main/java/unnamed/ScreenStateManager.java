/*
 * Keeps a process-wide flag that is set when the screen turns off and cleared when read, so
 * exactly one later reader sees each screen-off.
 */
package unnamed;

/**
 * Remembers that the screen went off, so the lock screen comes up when an activity resumes next.
 */
public class ScreenStateManager {
    private static final ScreenStateManager instance = new ScreenStateManager();
    private boolean lockRequested;

    public static ScreenStateManager getInstance() {
        return instance;
    }

    /**
     * Several screen-offs before a read still give a single true.
     */
    public synchronized void onScreenOff() {
        lockRequested = true;
    }

    /** True once after the screen went off; the resuming activity then shows the lock screen. */
    public synchronized boolean consumeLockRequest() {
        // Read and cleared under the same lock, so two activities resuming at once cannot both get
        // true.
        boolean requested = lockRequested;
        lockRequested = false;
        return requested;
    }
}
