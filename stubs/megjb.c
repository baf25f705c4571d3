/* Stand-in for the billing SDK's native library megjb: an empty shared library, so that
   GameApplication's System.loadLibrary("megjb") succeeds. The build compiles it with gcc. */
