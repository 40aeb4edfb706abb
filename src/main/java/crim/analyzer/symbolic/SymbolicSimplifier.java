/*
 * Wraps org.matheclipse's EvalUtilities, running F.initSymbols before creating the evaluator; main
 * only initialises the symbols.
 */
package crim.analyzer.symbolic;

import org.matheclipse.core.eval.EvalUtilities;
import org.matheclipse.core.expression.F;

public class SymbolicSimplifier {

  EvalUtilities util;
  private boolean turnOnSimplification = true;

  public SymbolicSimplifier() {

    F.initSymbols();
    util = new EvalUtilities();
  }

  public static void main(String[] args) {

    F.initSymbols();

  }
}
