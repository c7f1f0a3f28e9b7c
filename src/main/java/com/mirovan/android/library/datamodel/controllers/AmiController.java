package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.utils.NullUtils;

import java.util.Date;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Decides whether an AMI value can still be edited. It also holds the separators used for
 * multi-selection and split values.
 */
@Singleton
public class AmiController {

    private static final int TIMER_AMI_CREATION = 3 * 60 * 1000; // 3 minutes

    private final Pattern multiSelectionPattern = Pattern.compile("#", Pattern.LITERAL);

    /**
     * LITERAL makes "|" a plain character. As a regex it would be an empty alternation and would
     * split between every character.
     */
    private final Pattern splitPattern = Pattern.compile("|", Pattern.LITERAL);

    private final TimedTrackedEntityController timedTrackedEntityController;

    @Inject
    public AmiController(TimedTrackedEntityController timedTrackedEntityController) {
        this.timedTrackedEntityController = timedTrackedEntityController;
    }

    public Pattern getMultiSelectionPattern() {
        return multiSelectionPattern;
    }

    public Pattern getSplitPattern() {
        return splitPattern;
    }

    /**
     * A null AMI and an empty first value stay editable. A value from another creator, or any
     * value when creatorId is null, is read only. Own values become read only once sent to the
     * server or 180000 ms after their last change.
     */
    public boolean isReadOnly(AMI ami, String creatorId) {
        if (ami == null) {
            return false;
        }

        if (ami.isFirstValue() && NullUtils.isValueEmpty(ami)) {
            // an empty first value stays editable so that a value can be added in it
            return false;
        }

        if (creatorId == null || !creatorId.equals(ami.getCreatorId())) {
            // if the value creator is not me, the value can't be modified
            return true;
        } else {
            if (ami.getSentToServer() != null) {
                // if the value has been sent to server, it can't be modified !
                return true;
            } else {
                // if the value has not been send to server yet, we will consider
                // it to be editable during 3 minutes after its modification
                long lastModificationTime = timedTrackedEntityController.getLastDate(ami).getTime();
                long currentTime = new Date().getTime();
                // Example: a change 120000 ms ago gives 120000 > 180000, which is false, so the
                // value stays editable. At exactly 180000 ms it is still editable because the test
                // is strict.
                return (currentTime - lastModificationTime) > TIMER_AMI_CREATION;
            }
        }
    }

}
