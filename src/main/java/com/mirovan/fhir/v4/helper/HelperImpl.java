/*
 * Supplies the merge of item lists and file maps that Helper leaves abstract.
 */
package com.mirovan.fhir.v4.helper;

import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.external.dto.A7ItemFileMapDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelperImpl implements Helper {


    @Override
    public A7ItemFileMapDTO mergeA7ItemFileMapDTO(Collection<A7ItemFileMapDTO> contentList) {
        List<A7ItemDTO> a7ItemDTOList = new ArrayList<>();
        Map<String, String> a7ItemFileMap = new HashMap<>();
        for (A7ItemFileMapDTO a7ItemFileMapDTO : contentList) {
            if (a7ItemFileMapDTO.getA7ItemDTO() != null) {
                a7ItemDTOList.addAll(a7ItemFileMapDTO.getA7ItemDTO());
            }
            if (a7ItemFileMapDTO.getFileMap() != null) {
                a7ItemFileMap.putAll(a7ItemFileMapDTO.getFileMap());
            }
        }
        return new A7ItemFileMapDTO(a7ItemDTOList, a7ItemFileMap);
    }
}
