// Stand-in for the Zendesk SDK's RequestProvider (not served on Maven Central). Zendesk's servers are
// not reachable here: tickets are held in this process, each with the current user's id and its
// creation time; without an identity the call fails like an unauthorised one.
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import zendesk.core.Zendesk;

public class RequestProvider {
    private final Zendesk zendesk;
    private final List<Request> requests = new ArrayList<>();

    RequestProvider(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    public void createRequest(CreateRequest createRequest, ZendeskCallback<Request> callback) {
        Long userId = zendesk.getUserId();
        if (userId == null) {
            callback.onError(new ErrorResponse(true, 401, "No identity set", "application/json"));
            return;
        }
        Request request;
        synchronized (requests) {
            request = new Request(String.valueOf(requests.size() + 1), userId, new Date(), createRequest);
            requests.add(request);
        }
        callback.onSuccess(request);
    }

    public void getAllRequests(ZendeskCallback<List<Request>> callback) {
        synchronized (requests) {
            callback.onSuccess(new ArrayList<>(requests));
        }
    }
}
