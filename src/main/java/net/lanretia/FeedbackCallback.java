package net.lanretia;

/**
 * Told by FeedbackClient when the server has taken a feedback message.
 */
public abstract class FeedbackCallback {
    public abstract void onSuccess();
}
