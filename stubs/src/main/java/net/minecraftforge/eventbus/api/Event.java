// Stand-in for Forge's Event (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public void setCanceled(boolean cancel) {
        // Forge's throws here for a non-cancellable event; this stub doesn't.
        canceled = cancel;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
