// Stand-in for the Zendesk SDK's CreateRequest (not served on Maven Central): the ticket to create.
package zendesk.support;

import java.util.List;

public class CreateRequest {
    private String subject;
    private String description;
    private List<String> tags;
    private List<CustomField> customFields;
    private List<String> attachments;

    public void setSubject(String subject) { this.subject = subject; }
    public String getSubject() { return subject; }
    public void setDescription(String description) { this.description = description; }
    public String getDescription() { return description; }
    public void setTags(List<String> tags) { this.tags = tags; }
    public List<String> getTags() { return tags; }
    public void setCustomFields(List<CustomField> customFields) { this.customFields = customFields; }
    public List<CustomField> getCustomFields() { return customFields; }
    public void setAttachments(List<String> attachments) { this.attachments = attachments; }
    public List<String> getAttachments() { return attachments; }
}
