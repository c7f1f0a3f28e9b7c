// Stand-in for the Zendesk SDK's Request (not served on Maven Central): a created ticket.
package zendesk.support;

import java.util.Date;

public class Request {
    private final String id;
    private final Long requesterId;
    private final Date createdAt;
    private final CreateRequest content;

    Request(String id, Long requesterId, Date createdAt, CreateRequest content) {
        this.id = id;
        this.requesterId = requesterId;
        this.createdAt = createdAt;
        this.content = content;
    }

    public String getId() { return id; }
    public Long getRequesterId() { return requesterId; }
    public Date getCreatedAt() { return createdAt; }
    public String getSubject() { return content.getSubject(); }
    public String getDescription() { return content.getDescription(); }
}
