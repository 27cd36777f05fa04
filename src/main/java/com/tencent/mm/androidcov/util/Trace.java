/*
 * Parses the compiled class file named by the first argument with the ASM library and prints its
 * textual disassembly to standard output.
 */
package com.tencent.mm.androidcov.util;

import java.io.FileInputStream;
import java.io.PrintWriter;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.util.TraceClassVisitor;

public class Trace {
    public static void main(String[] args) throws Exception {
        if (1 > args.length) {
            System.err.println("No arguments.");
            return;
        }
        FileInputStream cin = new FileInputStream(args[0]);
        new ClassReader(cin).accept(new TraceClassVisitor(new PrintWriter(System.out)), 0);
    }
}
