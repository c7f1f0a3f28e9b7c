package com.mirovan.android.library.datamodel.interfaces;

/**
 * AMI whose AmiBase parent is reached only through getShallowAmiBase.
 */
public interface AbstractAmiBaseChild extends AMI {

	/* Returns shallow version of AmiBase parent (without children not to iterate over whole database if unneeded).
	 *
	 * Example:
	 * ValueAddco2
	 * 		getAmiBaseParent()
	 * 			getAMIBaseParentChildren() -> A lot of items !!!
	 * Avoids this (NOT COPYING ANY CHILDREN)
	 */
	AmiBase getShallowAmiBase();

}
