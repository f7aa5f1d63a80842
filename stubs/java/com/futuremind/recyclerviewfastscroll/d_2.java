// Stand-in for recyclerview-fastscroll (not served): d_2 is the short name the app also uses for SectionTitleProvider.
package com.futuremind.recyclerviewfastscroll;

public interface d_2 extends SectionTitleProvider {
}
