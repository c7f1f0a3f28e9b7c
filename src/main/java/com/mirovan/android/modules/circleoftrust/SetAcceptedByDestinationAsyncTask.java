/*
 * Saves a new accepted-by-destination value for a rule and then moves a toggle switch to the
 * resulting state. The constructor keeps only the rule's primary key and uuid, and the rule is
 * queried again inside a Realm transaction in doInBackgroundInternal. The switch is held weakly,
 * so the view is not kept alive by the task, and onPostExecute skips the update when the view is
 * gone. If saving fails, the task returns the opposite of the requested state so the switch flips
 * back.
 */
package com.mirovan.android.modules.circleoftrust;

import androidx.appcompat.widget.SwitchCompat;

import com.mirovan.android.common.StrongReference;
import com.mirovan.android.common.interfaces.AndamanFragmentInterface;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.RealmWrappedException;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.android.library.datamodel.util.RealmUtils;

import io.realm.Realm;

import java.io.IOException;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class SetAcceptedByDestinationAsyncTask extends AndamanAsyncTask<Void, Boolean, AndamanFragmentInterface> {

    @Inject RuleController ruleController;
    @Inject Logger logger;

    /**
     * May be cleared before onPostExecute runs, and that case is checked there.
     */
    private WeakReference<SwitchCompat> acceptedByDestinationSwitch;
    private boolean state;
    /**
     * The primary key is used for the re-query, and the uuid is used only in the error log
     * message.
     */
    private final String rulePrimaryKey;
    private final String ruleUuid;

    public SetAcceptedByDestinationAsyncTask(AndamanFragmentInterface afi, boolean state, Rule rule, SwitchCompat acceptedByDestinationSwitch)
    {
        super(afi);
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);

        this.state = state;
        this.rulePrimaryKey = rule.getPrimaryKey();
        this.ruleUuid       = rule.getUuid();
        this.acceptedByDestinationSwitch = new WeakReference<>(acceptedByDestinationSwitch);
    }

    @Override
    protected Boolean doInBackgroundInternal(Void... args)
    {
        // A lambda can only capture effectively final locals, so this holder carries the result
        // out of the transaction.
        StrongReference<Boolean> accepted = new StrongReference<>();

        try(Realm realm = Realm.getDefaultInstance()) {

            // Checked exceptions are wrapped in RealmWrappedException inside the lambda so they
            // can leave the callback.
            RealmUtils.executeTransaction(realm, realm1 -> {
                try
                {
                    Rule rule = ruleController.queryForPrimaryKey(realm1, rulePrimaryKey);
                    accepted.setValue(ruleController.updateAndSendAcceptedByDestination(state,rule));
                }
                catch (AndamanOutOfMemoryException | IOException e)
                {
                    throw new RealmWrappedException(e);
                }

            });

        } catch (AndamanSQLException e)
        {
            // getRootOrSelf logs the underlying cause. Then the requested state is inverted, so a
            // failed attempt to turn the switch on (state true) returns false.
            logger.logError(String.format("Could not change acceptedByDestination field for rule : '%s'", ruleUuid), e.getRootOrSelf(), getClass());
            // The change was not saved, so the switch goes back to its previous position.
            return !state;
        }

        // This is the controller's reported result, which is not necessarily the requested state.
        return accepted.getValue();
    }

    @Override
    protected void onPostExecute(Boolean accepted)
    {
        super.onPostExecute(accepted);
        SwitchCompat acceptedByDestinationSwitch = this.acceptedByDestinationSwitch.get();
        if(acceptedByDestinationSwitch == null)
        {
            return;
        }
        // A null result leaves the switch wherever it currently is.
        if(accepted != null) acceptedByDestinationSwitch.setChecked(accepted);
    }

    @Override
    public String getDialogTag()
    {
        return null;
    }

    @Override
    public String getTaskTag()
    {
        return null;
    }
}
