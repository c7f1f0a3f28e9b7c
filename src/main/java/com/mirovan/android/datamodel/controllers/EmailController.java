/*
 * Composes and sends survey result emails. getBodyFromTemplate builds an HTML body from a
 * translated header, one bold heading per run of equal Tamis with their values in italics, and a
 * translated footer. For each pair it uses the AMI's printable value plus any unit, or a fallback
 * value when no AMI is present. sendEmail turns that HTML into the text of an ACTION_SEND intent
 * and restricts the app choice to mail handlers through a mailto selector.
 */
package com.mirovan.android.datamodel.controllers;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Pair;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.utils.NullUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EmailController {
	/**
	 * The four collaborators are given through the constructor and never change afterwards.
	 */
	private final AmiBaseController  amiBaseController;
	private final AmiController      amiController;
	private final AmiDictController  amiDictController;
	private final TranslationsController translationsController;

	@Inject
	public EmailController(AmiBaseController amiBaseController,
	                       AmiController amiController,
	                       AmiDictController amiDictController,
	                       TranslationsController translationsController) {
		this.amiBaseController = amiBaseController;
		this.amiController = amiController;
		this.amiDictController = amiDictController;
		this.translationsController = translationsController;
	}

	/**
	 * Builds a new email intent and starts it
	 *
	 * @param fragment     Fragment to start the intent
	 * @param mail         Recipient of the mail
	 * @param subject      Subject of the mail
	 * @param bodyAsHtml   Body of the mail as HTML
	 */
	public void sendEmail(AndamanFragment fragment,
	                      String mail,
	                      String subject, String bodyAsHtml) {
		// The ACTION_SENDTO selector with a mailto URI limits the choice to apps that handle mail,
		// and the recipient is carried only in that URI.
		Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
		selectorIntent.setData(Uri.parse("mailto:" + NullUtils.safeString(mail)));
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		// The HTML is converted to styled text here, so the extra holds formatted text and not raw
		// tags.
		intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(bodyAsHtml));
		intent.setSelector(selectorIntent);
		fragment.safelyStartActivity(intent);
	}

	/**
	 * Builds the mail body text from a completed template
	 *
	 * @param templateName    Name of the template taken as key for translation
	 * @param amiFieldsFilled Map of TAMIS and AMI from which values should include within the mail body
	 * @return Mail content as text
	 */
	public String getBodyFromTemplate(String templateName,
	                                  List<Pair<AbstractTami, AmiBase>> amiFieldsFilled) {
		StringBuilder mailBody = new StringBuilder();
		// Translation keys are built by appending templateName to fixed prefixes, so the header
		// and the footer must both exist for that template name.
		mailBody.append(translationsController.getTranslation("template.survey.mail.explanation." + templateName));
		mailBody.append("<br><br><br>");
		AbstractTami latestTami = null;
		// Pairs are handled in list order; the first member of a pair must be non-null whenever a
		// value is produced, since it is compared with equals.
		for (Pair<AbstractTami, AmiBase> pair : NullUtils.safeLoop(amiFieldsFilled)) {
			AmiBase ami = pair.second;
			AbstractTami tami = pair.first;
			String value = getValueOrDefaultValueIfEmpty(ami, tami);
			if (value == null) {
				continue;
			}
			// A blank gap is written only between groups; the first group has no gap because
			// latestTami is still null.
			if (latestTami != null) {
				if (!tami.equals(latestTami)) {
					mailBody.append("<br><br>");
				}
			}
			// A heading is written only when the Tami changes from the last written one. For
			// example, (A,x), (A,y), (B,z) gives heading A with x and y, then a gap, then heading
			// B with z. If A appears again later, its heading is repeated.
			if (!tami.equals(latestTami)) {
				mailBody.append("<b>").append(translationsController.getTranslation(tami)).append("</b><br>");
			}
			mailBody.append("<i>").append(value).append("</i><br>");
			// This is updated only for pairs that produced a value, so skipped pairs never start
			// or end a group.
			latestTami = tami;
		}
		mailBody.append("<br><br><br>");
		mailBody.append(translationsController.getTranslation("template.survey.mail.footerText." + templateName))
		        .append("<br><br><br>Powered by <a href=\"https://www.appmaker.example\"> AppMaker </a>");
		return mailBody.toString();
	}

	/**
	 * Returns null only when there is no AMI and the referenced Tami cannot be found, which makes
	 * the caller skip the pair.
	 */
	private String getValueOrDefaultValueIfEmpty(AmiBase ami, AbstractTami tami) {
		if (ami != null) {
			AbstractTami realTami = amiDictController.abstractTamiByAmi(ami);
			Qualifier unit = amiBaseController.getAmiBaseUnitIfAny(ami);
			// The unit value is appended with no separator, so a printable value of 72 with a unit
			// qualifier of kg gives "72kg".
			return amiController.getCharPrintableValue(ami, realTami) + (unit != null ? unit.getValue() : "");
		}
		else {
			// Without an AMI, the fallback depends on the type of the Tami that this one refers to
			// by refId.
			AbstractTami realTami = amiDictController.abstractTamiById(tami.getRefId());
			if (realTami == null) {
				return null;
			}
			// An unanswered boolean field reads as the translated "no"; every other type shows
			// "/".
			switch (realTami.getType()) {
				case BOOL:
					return translationsController.getTranslation("li.no");
				default:
					return "/";
			}
		}
	}
}
