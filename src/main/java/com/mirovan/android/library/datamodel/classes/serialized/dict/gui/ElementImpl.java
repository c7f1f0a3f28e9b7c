/*
 * Immutable Lombok value for one element: id, index, overview flag, group id, markers and filters,
 * created via the generated builder.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict.gui;

import com.mirovan.android.library.datamodel.classes.serialized.dict.MarkerImpl;
import com.mirovan.android.library.datamodel.interfaces.dict.Filter;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Element;

import java.util.List;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class ElementImpl implements Element {

    private static final long serialVersionUID = 1L;

    private String id;
    private int index;
    /**
     * Lombok names this getter isOverview() because the field is a primitive boolean.
     */
    private boolean overview;
    private String groupId;
    private List<MarkerImpl> markers;
    private List<? extends Filter> filters;

}
