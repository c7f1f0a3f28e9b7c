package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.enums.FlavorType;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.BuildEnvConfig;
import com.mirovan.android.library.datamodel.classes.database.RoleImpl;
import com.mirovan.android.library.datamodel.interfaces.Role;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RoleController extends PrimaryIdentifiedEntityController<Role> {


    /**
     * Constructor
     *
     * @param logger the logger
     */
    @Inject
    protected RoleController(Logger logger) {
        super(logger);
    }

    /**
     * Get the table object query for the specified realm
     *
     * @param realm the realm used to get the query
     * @return the query for the specified realm
     */
    @Override
    public RealmQuery<? extends Role> queryFor(Realm realm) {
        return realm.where(RoleImpl.class);
    }

    /**
     * Get the role with the given value for the specified realm
     *
     * @param realm the realm used to get the role
     * @param value the value of the role
     *
     * @return the role with that value, null otherwise
     */
    public Role queryForValue(Realm realm, String value){
        return queryFor(realm).equalTo("value", value).findFirst();
    }



    /**
     * Create a Role object that isn't managed by our Realm database
     *
     * @param value the value of the role
     * @return the object
     */
    public Role createUnManagedObject(String value) {
        return new RoleImpl(getPrimaryKeyForEntity(), value);
    }

    /**
     * Create or get the Role object that is managed by our Realm database
     *
     * @param realm the realm used for transactions
     * @param value the value of the role
     * @return the object
     */
    public Role createManagedObject(Realm realm, String value) {
        // Get-or-create by value, so repeated calls with one value reuse the existing row.
        // Creating a new row needs an open write transaction on realm.
        Role role = queryForValue(realm, value);
        if ( role == null ){
            role = (RoleImpl) createUnManagedObject(value);
            return realm.copyToRealm((RoleImpl) role);
        }
        return role;
    }





    /**
     * Removes every Role row. Realm requires an open write transaction for this.
     */
    public void deleteAll(Realm realm){
        queryFor(realm).findAll().deleteAllFromRealm();
    }




    /* *********************************************************************************************
     * Role
     * ********************************************************************************************/
    public boolean isAdmin(Realm realm){
        // Both the current and the older admin value count.
        return hasRole(realm, com.mirovan.server.api.enumeration.Role.ADMIN.getValue())
                || hasRole(realm, com.mirovan.server.api.enumeration.Role.OLD_ADMIN.getValue());
    }

    public boolean isTester(Realm realm){
        // A TEST flavor build reports tester without reading the database. Admins also count as
        // testers.
        return FlavorType.TEST.equals(BuildEnvConfig.getFlavor())
                || hasRole(realm, com.mirovan.server.api.enumeration.Role.TESTER.getValue())
                || hasRole(realm, com.mirovan.server.api.enumeration.Role.OLD_TESTER.getValue())
                || isAdmin(realm);
    }

    public boolean isTranslator(Realm realm, String locale){
        // Uppercasing with Locale.US keeps the result independent of the device locale. For
        // example, "fr" becomes "FR", which checks "TRANSLATOR_FR" and "role.translator.FR". A
        // null locale throws NullPointerException.
        String locale_us = locale.toUpperCase(Locale.US);
        // The all_language role counts as translator for every locale.
        return hasRole(realm, "TRANSLATOR_"+locale_us)
                || hasRole(realm, "role.translator."+locale_us)
                || hasRole(realm, "role.translator.all_language");
    }



    /**
     * True when any Role row has exactly this value.
     */
    public boolean hasRole(Realm realm, String roleValue){
        return queryForValue(realm, roleValue) != null;
    }



}
