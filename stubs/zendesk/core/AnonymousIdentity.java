// Stand-in for the Zendesk SDK's AnonymousIdentity (not served on Maven Central): a user known by name
// and e-mail only.
package zendesk.core;

import java.util.Objects;

public class AnonymousIdentity implements Identity {
    private final String name;
    private final String email;

    private AnonymousIdentity(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnonymousIdentity && Objects.equals(name, ((AnonymousIdentity) o).name)
                && Objects.equals(email, ((AnonymousIdentity) o).email);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, email);
    }

    public static class Builder {
        private String name;
        private String email;

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Builder withEmailIdentifier(String email) {
            this.email = email;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(name, email);
        }
    }
}
