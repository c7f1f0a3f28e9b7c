package com.mirovan.android.modules.patients.encoding;

import android.os.Bundle;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.NotImplementedException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.utils.NullUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * With controller we mean that this class does some data processing, not that is related to view layer. ( As dictionary or database access )
 */
@Singleton
public class EncodingController {

	/**
	 * Bundle keys are shared with the fragments that read and write them, so renaming a value
	 * breaks argument passing between screens.
	 */
	public static final String AMI_CONTAINER_UUID_ARGUMENT = "amiContainerUuid";
	public static final String AMISET_UUID_ARGUMENT = "EncodingController_AMISET_UUID", AMI_BASE_UUID_ARGUMENT = "amiBaseUuid", TAMI_ARGUMENT = "EncodingController_TAMI";
	/**
	 * Used as the dialog fragment tag in createInvalidateOrDeleteAmiDialog, not as a bundle key.
	 */
	public static final String AMI_BASE_DELETE_DIALOG_ARGUMENT = "AmiBaseFragment.AMI_BASE_DELETE_DIALOG";
    public static final String AMI_BASE_INVALIDATION_DIALOG_ARGUMENT = "AmiBaseFragment.AMI_BASE_INVALIDATION_DIALOG";

    /**
     * Any action string other than INVALIDATE_ACTION gets the delete title and delete tag, but
     * only an exact DELETE_ACTION gets the warning style.
     */
    public static final String INVALIDATE_ACTION = "invalidate", DELETE_ACTION = "delete";

	private final AmiBaseController amiBaseController;
	private final AmiController amiController;
	private final AmiDictController amiDictController;
	private final Logger logger;
	private final TamiController tamiController;
	
	@Inject
	public EncodingController(
			final AmiBaseController amiBaseController, 
			final AmiController amiController, 
			final AmiDictController amiDictController, 
			final Logger logger,
			final TamiController tamiController)
	{
		this.amiBaseController = amiBaseController;
		this.amiController = amiController;
		this.amiDictController = amiDictController;
		this.logger = logger;
		this.tamiController = tamiController;
	}
	
	/**
	 * Returns null when the key is absent; arguments itself must not be null.
	 */
	public String getAmiBaseUuid(Bundle arguments){
		return arguments.getString(AMI_BASE_UUID_ARGUMENT, null);
	}
	
	/**
	 * Copies only a present uuid, so an existing value in "to" is never cleared; a null "to" with
	 * a present uuid throws.
	 */
	public void addAmiBaseUuid(Bundle from, Bundle to){

		if( from == null ){
			return;
		}

		final String amiBaseUuid = getAmiBaseUuid(from);
		if( amiBaseUuid != null ){
			to.putString(AMI_BASE_UUID_ARGUMENT, amiBaseUuid);
		}
	}

	public AmiBase getAmiBaseFromUuid(final String amiBaseUuid){
		if( amiBaseUuid != null ){
			return amiBaseController.queryForId(amiBaseUuid);
		}
		return null;
	}
	
	/**
	 * The Tami passed in the bundle is only a fallback: when amiBase is non-null, the dictionary
	 * lookup by its id and version wins, even if that lookup returns null.
	 */
	public Tami getTamiFromAmiBase(final Bundle arguments, final AmiBase amiBase){
		
		 final Tami tami = NullUtils.safeCast(
				 arguments.getSerializable(TAMI_ARGUMENT), 
				 Tami.class);
		 
		 if( amiBase != null ){
			 return amiDictController.tamiByIdAndVersion(amiBase.getTamiId(), amiBase.getTamiVersion());
		 }
		return tami;
	}

	/**
	 * Every failure, including a null tami, is caught and logged, and null is returned; callers
	 * must handle null.
	 */
	public AmiBase createAmiBaseIfNull(AmiBase amiBase, Tami tami, AmiContainer amiContainer){
		if( amiBase != null ){
			return amiBase;

		}

		try {
			return amiBaseController.createAmiBase(amiContainer, tami.getId(), "", null, false);
		}catch(Exception ex){
			logger.logError("Can't create new AmiBase for tami " + tami, ex, getClass());
		}
		return null;
	}
	
	/**
	 * 
	 * Use this function to know the parent of the current ami or amibase.<br/>
	 * 
	 * @param arguments Bundle from where the amiset uuid is retrieved.
	 */
	public AmiBase getAmiSetParent(final Bundle arguments){
		
		final String amiSetUuid = arguments.getString(EncodingController.AMISET_UUID_ARGUMENT);
		if( amiSetUuid == null ){
			return null;
		}
		
		return amiBaseController.queryForId(amiSetUuid);
	}
	
	/***
	 * Return the AMI or an AmiRef. 
	 * Use the bundle argument to determine if it is necessary to create an amiRef than points to the AMI.
	 * 
	 * @param arguments Bundle where the AmiSet UUID is retrieved.
	 * @param ami AMI to refer by an AmiRef
	 * @param fragment Fragment to refresh optionally.
	 * @return A new AmiRef if necessary, the ami if not. 
	 */
	public AMI createAmiRefIfNecessary(
			final Bundle arguments, 
			final AMI ami, 
			final AndamanFragment fragment)
	{

        // These three early returns yield null, not the ami. An AmiBase skips the empty-value
        // check, so an AmiBase with an empty value still continues.
        if( ami instanceof AmiBase ){
            if( amiBaseController.canBeRollBacked((AmiBase) ami, true) ){
                return null;
            }
        }
        else if( ami == null ){
            return null;
        }
        else if( NullUtils.isStringEmpty(ami.getValue()) ){
            return null;
        }

		final AmiBase amiSetParent = getAmiSetParent(arguments);
		
		if( amiSetParent == null ){
			return ami;
		}
		
		// An ami that is its own AmiSet parent is never wrapped in a reference to itself.
		if( amiSetParent.equals(ami) ){
			return ami;
		}
        final AmiBase amiBase = amiBaseController.getShallowAmiBaseFromAmi(ami);

		if( amiBase == null ){
			return ami;
		}
		
		final Tami amiSetTami = NullUtils.safeCast( amiDictController.abstractTamiByAmi(amiSetParent), Tami.class);
		if( amiSetTami == null ){
			return ami;
		}
		
		final String amiBaseTamiId = amiBase.getTamiId();
		AbstractTami tamiChild = amiDictController.getAbstractAmiBaseChildTamiByAmiBaseId(amiSetTami,amiBaseTamiId);
		
		// Falls back to the newest version of the AmiSet tami when the stored version has no child
		// for this tami id.
		if( tamiChild == null ){
			final Tami mostRecentAmiSetTami = amiDictController.mostRecentTami(amiSetTami);
			if( mostRecentAmiSetTami != null ){
				tamiChild = amiDictController.getAbstractAmiBaseChildTamiByAmiBaseId(mostRecentAmiSetTami,amiBaseTamiId);
			}
		}
		
		if( tamiChild == null ){
			return ami;
		}
		
	
		AmiRef amiRef = null;
		
		try {
				// Parents are refreshed before the shallow container is read for createAmiRef.
				amiBaseController.refreshAmiBaseParents(amiBase);
				amiRef = amiBaseController.createAmiRef(amiBaseController.getShallowAmiContainer(amiBase), amiSetParent, tamiChild.getId(),tamiChild.getVersion(), amiBase);
		}
		catch (AndamanException e) {
			logger.logError(e, getClass());
		}
		
		// A failed creation is logged, and the plain ami is returned as if no reference were
		// needed.
		if( amiRef == null ){
			return ami;
		}
		
		// The fragment is refreshed with the original ami, and only when a reference was actually
		// created.
		if( fragment != null ){
			fragment.refreshFragment(ami);
		}
		
		return amiRef;
	}
	
	/***
	 * Create a new ami if the ami is null, or update the ami. The update is done in this way: The new value is compared ( equal ) to the current ami value. If the value is not the same, the callback method new value is called.
	 * @param amiStr value of the AMI
	 * @param amiBase Have to be an AmiBase or an AmiRef.
	 * @param tami AbstractTami object.
	 * @param listener handler to listen the result of the create or update operation.
	 * @return Returns the Amibase updated, created or current, depending if the parameters and current ami values.
	 */
	public AMI createOrUpdateAmi(String amiStr, AMI amiBase, AbstractTami tami, NewAmiValueListener listener){
		return createOrUpdateAmi(amiStr, amiBase, tami, listener, false);
	}

    public AMI createOrUpdateAmi(AmiBase amiBaseInstance, AMI amiBase, AbstractTami tami, NewAmiValueListener listener){ return createOrUpdateAmi(null, amiBase, tami, listener, amiBaseInstance, false);}

	public AMI createOrUpdateAmi(String amiStr, AMI amiBase, AbstractTami tami, NewAmiValueListener listener, boolean force)
    {
        return createOrUpdateAmi(amiStr, amiBase, tami, listener, null, force);
    }
	
	/**
	 * amiBaseInstance takes precedence over every other input, even a null amiStr. An NPE from
	 * these checks or from the listener is logged, and the unchanged amiBase is returned. A null
	 * amiBase with an empty amiStr also falls through and returns null.
	 */
	public AMI createOrUpdateAmi(String amiStr, AMI amiBase, AbstractTami tami, NewAmiValueListener listener, AmiBase amiBaseInstance, boolean force)
	{
		try{

            if( listener == null ){
                throw new NullPointerException("Listener is null.");
            }

            if( tami == null ){
                throw new NullPointerException("Tami is null.");
            }

            if( amiBaseInstance != null ){
                return listener.linkToAmiForAmi(tami, amiBaseInstance);
            }

            if( amiStr == null ){
                throw new NullPointerException("New value is null.");
            }

            if( amiBase == null ){
                if(!NullUtils.isStringEmpty(amiStr) ){
                    if( tamiController.isAmiBaseOrAmiSet(tami) ){
                        logger.logAmiBaseCreationOrUpdate(tami.getId(), "amibase_creation");
                    }

                    return listener.firstValueForTami(tami, amiStr);
                }
            }
            else{

                // For AmiRef tamis the comparison uses the printable value, because the stored
                // value of a reference is not what the user edits.
                String previousValueStr = amiBase.getValue();
                if( tamiController.isAmiRef(tami) ){
                    previousValueStr = amiController.getPrintableValue(amiBase, tami);
                }

                // force sends the value to the listener even when it equals the previous one.
                if( force || !amiStr.equals(previousValueStr)){

                    if( tamiController.isAmiBaseOrAmiSet(tami) ){
                        logger.logAmiBaseCreationOrUpdate(tami.getId(), "amibase_update");
                    }
                    return listener.newValueForAmi(amiBase, amiStr);
                }
            }
		}
		catch(NullPointerException ex){
			logger.logError(String.format("Could not create or update an ami.\n\tami: %s\n\ttami: %s", amiBase, tami), ex, getClass());
		}

		return amiBase;
	}

	/**
	 * Create a dialog to invalidate/delete an amibase.
	 * @param ami AMI To invalidate.
	 * @param action Invalidate or delete action.
	 */
	public void createInvalidateOrDeleteAmiDialog(AndamanActivity activity, Bundle arguments, AMI ami, Tami tami, String action){

		// The caller's arguments bundle is modified and then reused as the dialog arguments.
		if( ami == null ){
			return;
		}

		final StringBuilder stringBuilder = new StringBuilder();
		final AmiBase amiBase;
		if( ami instanceof  AmiBase ){
			amiBase = (AmiBase) ami;
		}
		else if( ami instanceof  AmiRef){
			// An AmiRef's value is looked up as the uuid of the AmiBase it points to.
			amiBase = amiBaseController.queryForId(((AmiRef) ami).getValue());
		}
		else{
			logger.logError(new NotImplementedException(String.format("Cannot %s a qualifier yet. Qualifier: %s", INVALIDATE_ACTION.equals(action) ? INVALIDATE_ACTION : DELETE_ACTION, ami)), getClass());
			return;
		}
		String valueStr = amiController.getPrintableValue(amiBase, tami);
		stringBuilder.append(valueStr);
		stringBuilder.append("\n");
		stringBuilder.append(DateUtils.longFormatDate(ami.getCreationDate()));

		String childrenInfo = amiBaseController.getExtraInfoForAmiBase(amiBase, tami);
		// An empty extra-info string adds no trailing line; a null string would throw here.
		if( !childrenInfo.isEmpty() ){
			stringBuilder.append("\n");
			stringBuilder.append(childrenInfo);
		}

		arguments.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.confirm");
		arguments.putString("SimpleDialog.NEGATIVE_TEXT_TRANSLATION_KEY_ARG",	"button.cancel");
		arguments.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", INVALIDATE_ACTION.equals(action) ? "menu.dialog.invalidate" : "menu.dialog.remove");
		arguments.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", stringBuilder.toString());
		// The uuid stored is the ami's own, which for an AmiRef is the reference, not the resolved
		// AmiBase.
		arguments.putString(AMI_BASE_UUID_ARGUMENT, ami.getUuid());

		if( DELETE_ACTION.equals(action) ){
			arguments.putSerializable("TYPE_DIALOG_ARG", SimpleDialog.DialogTypeEnum.WARNING);
		}

		AndamanDialogFragment.show(
            activity, 
			SimpleDialog.newInstance(arguments), 
			(
			 	INVALIDATE_ACTION.equals(action) ? 
					AMI_BASE_INVALIDATION_DIALOG_ARGUMENT : 
					AMI_BASE_DELETE_DIALOG_ARGUMENT
			), 
			null);
	}

	/**
	 * Returns true if the AmiRef tamiId points to a document.
	 * @param tamiId TamiId of the AmiRef.
	 * @return boolean.
	 */
	public boolean isDocumentAmiRef(String tamiId){
		return "amiref.document".equals(tamiId);
	}

	/**
	 * Returns true if the tamiId corresponds to a document. You have to use this function or isDocument(AbstractTami abstractTami)
	 * to check if the tami is a document.
	 * @param tamiId Tami id to check.
	 * @return True if the tami is a document, false if not.
	 */
	public boolean isDocument(final String tamiId){
		if( tamiId == null ){
			return false;
		}
		if( isDocumentAmiRef(tamiId) ){
			return true;
		}

		// Unlike the AbstractTami overload, this one needs a dictionary lookup, and an unknown id
		// yields false.
		AbstractTami abstractTami = amiDictController.abstractTamiById(tamiId, false);

		return (abstractTami != null && (
									(AmiType.DOCUMENT.equals(abstractTami.getType())) || 
									("tag.document".equals(abstractTami.getRefId()))
								)) ? true : false;
	}

	/**
	 * Return true if the tami is a Document. @see: isDocument(String amiId).
	 * @param abstractTami Tami object.
	 * @return True if the tami is a document, false if not.
	 */
	public boolean isDocument(AbstractTami abstractTami){
		final String tamiId = abstractTami == null ? null : abstractTami.getId();
		if( tamiId == null ){
			return false;
		}
		if( isDocumentAmiRef(tamiId) ){
			return true;
		}

		// abstractTami is non-null here because a null one produced a null tamiId above.
		return (AmiType.DOCUMENT.equals(abstractTami.getType())
						|| "tag.document".equals(abstractTami.getRefId())) ? true : false;
	}

	/**
	 * @return True if is Tag. Tags are defined as tag.something, as tag. prefix is enough to define a Tag.
	 */
	public boolean isTag(final String tamiId){
		if( tamiId == null ){
			return false;
		}
		// The prefix check is case-sensitive: "Tag.x" is not a tag.
		return tamiId.startsWith("tag.");
	}
}
