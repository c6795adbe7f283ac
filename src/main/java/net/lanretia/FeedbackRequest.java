package net.lanretia;

/**
 * One feedback message as the feedback server takes it. Made by FeedbackRequestBuilder.
 */
public class FeedbackRequest {
    final String subject;
    final String content;
    final String contact;

    FeedbackRequest(String subject, String content, String contact) {
        this.subject = subject;
        this.content = content;
        this.contact = contact;
    }
}
