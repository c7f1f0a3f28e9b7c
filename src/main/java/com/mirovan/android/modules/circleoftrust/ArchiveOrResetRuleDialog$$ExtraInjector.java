/*
 * Copies extras from a source into an ArchiveOrResetRuleDialog's fields, after running the
 * SimpleDialog injector for the inherited fields. The keys match the dialog's argument constants.
 * Position, uuid, title and action are required, and a missing one throws IllegalStateException.
 * Extra, archived and message are optional and keep the field's current value when absent. Values
 * are cast straight to the field types, so an extra of the wrong type raises ClassCastException.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.common.ui.dialog.SimpleDialog$$ExtraInjector;
import com.f2prateek.dart.Dart;

@SuppressWarnings("all")
public class ArchiveOrResetRuleDialog$$ExtraInjector {
  public static void inject(Dart.Finder finder, ArchiveOrResetRuleDialog target, Object source) {
    SimpleDialog$$ExtraInjector.inject(finder, target, source);
    Object value;

    value = finder.getExtra(source, "archive_or_reset_rule_extra");
    if (value != null) {
      target.extra = ((java.io.Serializable) value);
    }

    value = finder.getExtra(source, "archive_or_reset_rule_position");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'archive_or_reset_rule_position' for field 'position' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The Integer is unboxed into the int field position.
    target.position = (java.lang.Integer) value;

    value = finder.getExtra(source, "archive_or_reset_rule_uuid");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'archive_or_reset_rule_uuid' for field 'ruleUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.ruleUuid = (java.lang.String) value;

    value = finder.getExtra(source, "archive_or_reset_rule_archived");
    if (value != null) {
      // When this extra is absent, archived keeps its default of false.
      target.archived = ((java.lang.Boolean) value);
    }

    value = finder.getExtra(source, "archive_or_reset_rule_title");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'archive_or_reset_rule_title' for field 'text' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.text = (java.lang.String) value;

    value = finder.getExtra(source, "archive_or_reset_rule_message");
    if (value != null) {
      // A missing message leaves the field null, and the dialog then shows an empty message text.
      target.message = ((java.lang.String) value);
    }

    value = finder.getExtra(source, "archive_or_reset_rule_action");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'archive_or_reset_rule_action' for field 'action' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.action = (java.lang.String) value;
  }
}
