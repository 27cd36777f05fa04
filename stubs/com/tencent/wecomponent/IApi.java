// Stand-in for the maker's component framework (com.tencent.wecomponent), which no registry serves:
// the marker type of the services that MK hands out.
package com.tencent.wecomponent;

public interface IApi {
}
