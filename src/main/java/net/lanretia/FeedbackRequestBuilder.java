/*
 * Fluent builder: each setter returns this so calls can be chained, and build copies the current
 * three fields into a new FeedbackRequest.
 */
package net.lanretia;

/**
 * Collects the fields of a FeedbackRequest; unset fields stay empty.
 */
public class FeedbackRequestBuilder {
    private String subject = "";
    private String content = "";
    private String contact = "";

    public FeedbackRequestBuilder setSubject(String subject) {
        // A null argument is kept as it is and replaces the empty default.
        this.subject = subject;
        return this;
    }

    public FeedbackRequestBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public FeedbackRequestBuilder setContact(String contact) {
        this.contact = contact;
        return this;
    }

    public FeedbackRequest build() {
        return new FeedbackRequest(subject, content, contact);
    }
}
