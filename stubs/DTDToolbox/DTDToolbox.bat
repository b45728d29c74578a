REM Stand-in for the DTD toolbox's launcher (the real toolbox can't be had here): runs DTDToolbox.java.
java -Dfile.encoding=UTF-8 DTDToolbox.java %*
