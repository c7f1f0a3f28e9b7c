/*
 * Keeps the locally stored banner in line with the server. It fetches a banner DTO through the
 * context service, maps it onto a new unmanaged BannerImpl, and then, in one Realm transaction,
 * deletes every stored BannerImpl and inserts the new one. Afterwards the table holds that single
 * banner. The read methods query the same BannerImpl table.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.datamodel.classes.database.BannerImpl;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.Banner;
import com.mirovan.android.library.datamodel.mapper.BannerMapper;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.server.api.dto.mobile.banner.BannerDTO;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BannerController {
    @Inject
    protected BannerMapper bannerMapper;

    @Inject
    protected AndamanContextService contextService;

    @Inject
    protected BannerController() {
    }

    public void updateBannerFromServer(Realm realm) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException, AndamanSQLException {
        BannerDTO dto = contextService.getBanner();
        // A null response leaves the stored banner untouched instead of clearing it.
        if(dto == null) return;
        RealmUtils.executeTransaction(realm, (Realm r) -> {
            Banner transientBanner = createUnManagedObject(dto);
            // The table is emptied before the insert, so the new banner replaces earlier ones
            // rather than adding to them.
            deleteAll(r);
            // The cast assumes that the mapper returns the BannerImpl it was given.
            r.insertOrUpdate((BannerImpl) transientBanner);
        });
    }

    public RealmQuery<? extends Banner> queryFor(Realm r) {
        return r.where(BannerImpl.class);
    }

    public Banner getLastBanner(Realm r) {
        // Returns the first BannerImpl found, or null when none is stored. After an update only
        // one row exists.
        return queryFor(r).findFirst();
    }

    public Banner createUnManagedObject(BannerDTO dto) {
        // The id comes from the DTO, and the mapper fills the other fields.
        BannerImpl result = new BannerImpl(dto.getId());
        return bannerMapper.updateEntityWithReadDto(dto, result);
    }

    private boolean deleteAll(Realm r) {
        // The boolean result is ignored by the only caller.
        return queryFor(r).findAll().deleteAllFromRealm();
    }


}
