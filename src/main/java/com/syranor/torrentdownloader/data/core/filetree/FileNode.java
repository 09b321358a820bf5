/*
 * Contract for comparable named nodes whose int type is either Type.DIR (0) or Type.FILE (1),
 * ordered against values of type F.
 */
package com.syranor.torrentdownloader.data.core.filetree;

import java.io.Serializable;

public interface FileNode<F> extends Comparable<F> {

    class Type implements Serializable {
        public static int DIR = 0;
        public static int FILE = 1;
    }

    String getName();

    void setName(String name);

    int getType();

    void setType(int type);

    @Override
    int compareTo(F another);
}
