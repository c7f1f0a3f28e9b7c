/*
 * Migration-specific AndamanException whose three constructors pass a cause, an identifier string
 * with a cause, or a message straight to the superclass.
 */
package com.mirovan.android.modules.migration;

import com.mirovan.android.library.core.exceptions.AndamanException;

public class MigrationException extends AndamanException
{
	public MigrationException( Throwable cause )
	{
		super( cause );
	}

	public MigrationException( String uuid, Throwable throwable )
	{
		super( uuid, throwable );
	}

	public MigrationException( String message )
	{
		super( message );
	}
}
