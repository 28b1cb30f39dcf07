// Stand-in for the KSY streamer's GLRender: the GL render context filters are made for (no GL work here).
package com.ksyun.media.streamer.util.gles;

public class GLRender {
}
