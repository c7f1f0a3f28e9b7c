package com.mirovan.android.library.core.bus;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public final class BadgeEvent implements BusEvent {

	public enum BadgeEventType {
		NOTIFICATION,
		INVITATION,
		DEVICE,
		RESET_ALL_TO_DEFAULT,
	}

	/**
	 * Sentinel meaning "no count". A real count of -42 would therefore be treated as missing.
	 */
	public static final long INVALID_COUNT = -42;

	private final long count;
	private final boolean forMenuOnly;
	private final BadgeEventType badgeEventType;

	public BadgeEvent(BadgeEventType badgeEventType, long count) {
		this(badgeEventType, count, false);
	}

	/**
	 * For events with no count; isValidCount() is false for events built this way.
	 */
	public BadgeEvent(BadgeEventType badgeEventType, boolean forMenuOnly) {
		this(badgeEventType, INVALID_COUNT, forMenuOnly);
	}

	/**
	 *
	 * @param badgeEventType The Badge event type allowing to identify what raised this event
	 * @param count the badge count, or INVALID_COUNT when there is none (see isValidCount() method)
	 * @param forMenuOnly indicates if this event only concerns the menu badges
	 */
	public BadgeEvent(BadgeEventType badgeEventType, long count, boolean forMenuOnly) {
		this.badgeEventType = badgeEventType;
		this.count = count;
		this.forMenuOnly = forMenuOnly;
	}

	public boolean isType(BadgeEventType typeToTest) {
		// Throws NullPointerException if the event was built with a null type.
		return this.badgeEventType.equals(typeToTest);
	}

	public boolean isValidCount() {
		return isValidCount(this.count);
	}

	public static boolean isValidCount(long countToTest) {
		return countToTest != INVALID_COUNT;
	}
}
