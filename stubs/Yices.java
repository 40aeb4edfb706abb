/*
 * Stand-in for the Yices 1 SMT solver (yices-1.0.39), which no package registry serves.
 * It reads on standard input the Yices 1 commands that crim.analyzer.smt.SMT_Solver sends
 * ((set-evidence! true), (define x::int|real), (assert e), (assert+ e w), (check), (max-sat)),
 * hands the problem to Z3 (Debian's z3, on the PATH) in SMT-LIB 2, and answers as Yices 1 does:
 * "sat" or "unsat", then one "(= name value)" line per defined name, a value being an integer,
 * a rational n/d, true or false. Run as: java stubs/Yices.java
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Yices {

	public static void main(String[] args) throws Exception {
		String input = new String(System.in.readAllBytes(), StandardCharsets.UTF_8);
		StringBuilder smt = new StringBuilder();
		List<String> names = new ArrayList<String>();
		int[] pos = { 0 };
		Object form;
		while ((form = read(input, pos)) != null) {
			if (!(form instanceof List))
				continue;
			List<?> f = (List<?>) form;
			String head = f.get(0).toString();
			if (head.equals("define")) {
				String[] def = f.get(1).toString().split("::");
				names.add(def[0]);
				smt.append("(declare-const " + def[0] + (def[1].equals("int") ? " Int" : def[1].equals("bool") ? " Bool" : " Real") + ")\n");
			} else if (head.equals("assert")) {
				smt.append("(assert " + smtLib(f.get(1)) + ")\n");
			} else if (head.equals("assert+")) {
				smt.append("(assert-soft " + smtLib(f.get(1)) + " :weight " + (f.size() > 2 ? f.get(2) : "1") + ")\n");
			} else if (head.equals("check") || head.equals("max-sat")) {
				smt.append("(check-sat)\n");
				if (!names.isEmpty())
					smt.append("(get-value (" + String.join(" ", names) + "))\n");
			}
		}
		Process z3 = new ProcessBuilder("z3", "-smt2", "-in").redirectErrorStream(true).start();
		try (OutputStream out = z3.getOutputStream()) {
			out.write(smt.toString().getBytes(StandardCharsets.UTF_8));
		}
		String answer = new String(z3.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		z3.waitFor();
		pos[0] = 0;
		// Output appears only once standard input is closed, and only the first check is answered.
		// Yices 1 instead answers each (check) as it reads it.
		Object status = read(answer, pos);
		if (!"sat".equals(status) && !"unsat".equals(status)) {
			System.err.println(answer);
			System.exit(1);
		}
		System.out.println(status);
		if (status.equals("sat")) {
			Object values = read(answer, pos);
			if (values instanceof List)
				for (Object pair : (List<?>) values) {
					List<?> p = (List<?>) pair;
					System.out.println("(= " + p.get(0) + " " + value(p.get(1)) + ")");
				}
		}
	}

	/** Reads one s-expression: a String atom or a List, null at the end. */
	static Object read(String s, int[] pos) {
		while (pos[0] < s.length() && Character.isWhitespace(s.charAt(pos[0])))
			pos[0]++;
		if (pos[0] >= s.length())
			return null;
		char c = s.charAt(pos[0]);
		if (c == '(') {
			pos[0]++;
			List<Object> list = new ArrayList<Object>();
			while (true) {
				while (pos[0] < s.length() && Character.isWhitespace(s.charAt(pos[0])))
					pos[0]++;
				if (pos[0] >= s.length() || s.charAt(pos[0]) == ')') {
					pos[0]++;
					return list;
				}
				list.add(read(s, pos));
			}
		}
		int start = pos[0];
		while (pos[0] < s.length() && !Character.isWhitespace(s.charAt(pos[0])) && s.charAt(pos[0]) != '(' && s.charAt(pos[0]) != ')')
			pos[0]++;
		return s.substring(start, pos[0]);
	}

	/** Writes a Yices 1 expression in SMT-LIB 2: only /= differs. */
	static String smtLib(Object e) {
		if (!(e instanceof List))
			return e.toString();
		StringBuilder sb = new StringBuilder("(");
		for (Object o : (List<?>) e) {
			if (sb.length() > 1)
				sb.append(' ');
			sb.append(o.equals("/=") ? "distinct" : smtLib(o));
		}
		return sb.append(')').toString();
	}

	/** Z3's value, an atom, (- v) or (/ n d), as Yices 1 prints it: an integer, n/d, true or false. */
	static String value(Object v) {
		BigDecimal[] q = rational(v);
		if (q == null)
			return v.toString();
		BigDecimal n = q[0], d = q[1];
		while (n.stripTrailingZeros().scale() > 0 || d.stripTrailingZeros().scale() > 0) {
			n = n.movePointRight(1);
			d = d.movePointRight(1);
		}
		java.math.BigInteger num = n.toBigInteger(), den = d.toBigInteger(), g = num.gcd(den);
		if (den.signum() < 0)
			g = g.negate();
		num = num.divide(g);
		den = den.divide(g);
		return den.equals(java.math.BigInteger.ONE) ? num.toString() : num + "/" + den;
	}

	static BigDecimal[] rational(Object v) {
		if (!(v instanceof List)) {
			try {
				return new BigDecimal[] { new BigDecimal(v.toString()), BigDecimal.ONE };
			} catch (NumberFormatException e) {
				return null;
			}
		}
		List<?> l = (List<?>) v;
		if (l.get(0).equals("-") && l.size() == 2) {
			BigDecimal[] q = rational(l.get(1));
			return new BigDecimal[] { q[0].negate(), q[1] };
		}
		BigDecimal[] a = rational(l.get(1)), b = rational(l.get(2));
		return new BigDecimal[] { a[0].multiply(b[1]), a[1].multiply(b[0]) };
	}
}
