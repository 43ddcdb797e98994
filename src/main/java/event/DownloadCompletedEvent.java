package event;

/**
 * Posted when a download has completed and been recorded.
 */
public final class DownloadCompletedEvent {
}
