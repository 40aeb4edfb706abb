/*
 * The grammar C of C-Seer: C11 with the GCC forms the C-Seer listener and
 * visitor name. Each alternative that the project's code reads has a label,
 * and the child positions read by the visitors and nodes are kept:
 * If (2 cond, 4 then, 6 else), While (2, 4), Do (1, 4), For (2, 4, 6, 8),
 * Switch (2, 4), Case (1, 3), Default (2), binary operators (0, 2).
 * `int x;` is a DeclarationExpr of two children (x read as a typedef name),
 * `int a[10];` one of three.
 */
grammar C;

primaryExpression
    :   Identifier                                                  #identifier
    |   Constant                                                    #Constant
    |   StringLiteral+                                              #String
    |   '(' expression ')'                                          #expr
    |   genericSelectionRule                                        #GenericSelectionExpr
    |   '__extension__'? '(' compoundStatement ')'                  #CompoundExpression
    |   '__builtin_va_arg' '(' unaryExpression ',' typeName ')'     #BuiltInVaArg
    |   '__builtin_offsetof' '(' typeName ',' unaryExpression ')'   #BuiltInOffsetOf
    ;

genericSelectionRule
    :   '_Generic' '(' assignmentExpression ',' genericAssocList ')' #GenericSelection
    ;

genericAssocList
    :   genericAssociation
    |   genericAssocList ',' genericAssociation
    ;

genericAssociation
    :   (typeName | 'default') ':' assignmentExpression
    ;

postfixExpression
    :   primaryExpression                                           #PrimExpr
    |   postfixExpression '[' expression ']'                        #ArrayCallExpr
    |   postfixExpression '(' argumentExpressionList? ')'           #FunctionCallExpr
    |   postfixExpression '.' Identifier                            #StructCallExpr
    |   postfixExpression '->' Identifier                           #PointerCallExpr
    |   postfixExpression '++'                                      #PostPlusPlusExpr
    |   postfixExpression '--'                                      #PostMinusMinusExpr
    |   '(' typeName ')' '{' initializerList '}'                    #TypeInit1
    |   '(' typeName ')' '{' initializerList ',' '}'                #TypeInit2
    |   '__extension__' '(' typeName ')' '{' initializerList '}'     #extension1
    |   '__extension__' '(' typeName ')' '{' initializerList ',' '}' #extension2
    ;

argumentExpressionList
    :   assignmentExpression                                        #argument
    |   argumentExpressionList ',' assignmentExpression             #listOfArgument
    ;

unaryExpression
    :   postfixExpression                                           #PostfixExpr
    |   '++' unaryExpression                                        #PlusPlusExpr
    |   '--' unaryExpression                                        #MinusMinusExpr
    |   unaryOperator castExpressionRule                            #UnaryExpr
    |   'sizeof' unaryExpression                                    #SizeOfUnaryExpr
    |   'sizeof' '(' typeName ')'                                   #SizeOfTypeExpr
    |   '_Alignof' '(' typeName ')'                                 #AlignofExpr
    |   '&&' Identifier                                             #AddressGCCExpr
    ;

unaryOperator
    :   '&' | '*' | '+' | '-' | '~' | '!'
    ;

castExpressionRule
    :   unaryExpression                                             #CastExpression
    |   '__extension__'? '(' typeName ')' castExpressionRule        #CastExpression
    ;

multiplicativeExpression
    :   castExpressionRule                                          #MyCastExpression
    |   multiplicativeExpression '*' castExpressionRule             #MultiplyExpression
    |   multiplicativeExpression '/' castExpressionRule             #DivisionExpression
    |   multiplicativeExpression '%' castExpressionRule             #ModuloExpression
    ;

additiveExpression
    :   multiplicativeExpression                                    #MyMultiplicationExpression
    |   additiveExpression '+' multiplicativeExpression             #PlusExpression
    |   additiveExpression '-' multiplicativeExpression             #MinusExpression
    ;

shiftExpressionRule
    :   additiveExpression                                          #ShiftExpression
    |   shiftExpressionRule ('<<' | '>>') additiveExpression        #ShiftExpression
    ;

relationalExpression
    :   shiftExpressionRule                                         #ShiftExpr
    |   relationalExpression '<' shiftExpressionRule                #LessExpression
    |   relationalExpression '>' shiftExpressionRule                #GreaterExpression
    |   relationalExpression '<=' shiftExpressionRule               #LessOrEqualExpression
    |   relationalExpression '>=' shiftExpressionRule               #GreaterOrEqualExpression
    ;

equalityExpression
    :   relationalExpression                                        #RelationExpr
    |   equalityExpression '==' relationalExpression                #EqualExpression
    |   equalityExpression '!=' relationalExpression                #NotEqualExpression
    ;

andExpressionRule
    :   equalityExpression                                          #AndExpression
    |   andExpressionRule '&' equalityExpression                    #AndExpression
    ;

exclusiveOrExpressionRule
    :   andExpressionRule                                           #ExclusiveOrExpression
    |   exclusiveOrExpressionRule '^' andExpressionRule             #ExclusiveOrExpression
    ;

inclusiveOrExpressionRule
    :   exclusiveOrExpressionRule                                   #InclusiveOrExpression
    |   inclusiveOrExpressionRule '|' exclusiveOrExpressionRule     #InclusiveOrExpression
    ;

logicalAndExpression
    :   inclusiveOrExpressionRule                                   #InclusiveOrExpr
    |   logicalAndExpression '&&' inclusiveOrExpressionRule         #AndExpr
    ;

logicalOrExpression
    :   logicalAndExpression                                        #LogicalAndExpr
    |   logicalOrExpression '||' logicalAndExpression               #OrExpr
    ;

conditionalExpressionRule
    :   logicalOrExpression ('?' expression ':' conditionalExpressionRule)? #ConditionalExpression
    ;

assignmentExpression
    :   conditionalExpressionRule                                   #CondExpr
    |   unaryExpression assignmentOperator assignmentExpression     #AssignmentExpr
    ;

assignmentOperator
    :   '=' | '*=' | '/=' | '%=' | '+=' | '-=' | '<<=' | '>>=' | '&=' | '^=' | '|='
    ;

expression
    :   assignmentExpression
    |   expression ',' assignmentExpression
    ;

constantExpression
    :   conditionalExpressionRule
    ;

declaration
    :   declarationSpecifiers ';'                                   #DeclarationExpr
    |   declarationSpecifiers initDeclaratorList ';'                #DeclarationExpr
    |   staticAssertDeclaration                                     #staticAssert
    ;

declarationSpecifiers
    :   declarationSpecifier+
    ;

declarationSpecifiers2
    :   declarationSpecifier+
    ;

declarationSpecifier
    :   storageClassSpecifier                                       #storageSpeci
    |   typeSpecifier                                               #typeSpeci
    |   typeQualifier                                               #typeQuali
    |   functionSpecifier                                           #functionSpeci
    |   alignmentSpecifier                                          #alignmentSpeci
    ;

initDeclaratorList
    :   initDeclarator
    |   initDeclaratorList ',' initDeclarator
    ;

initDeclarator
    :   declarator                                                  #DeclaratorDecl
    |   declarator '=' initializer                                  #DeclareAndInitialize
    ;

storageClassSpecifier
    :   'typedef' | 'extern' | 'static' | '_Thread_local' | 'auto' | 'register'
    ;

typeSpecifier
    :   ('void' | 'char' | 'short' | 'int' | 'long' | 'float' | 'double'
        | 'signed' | 'unsigned' | '_Bool' | '_Complex')             #ConstantType
    |   '__extension__' '(' Identifier ')'                          #extension__
    |   atomicTypeSpecifier                                         #atomicTypeSpeci
    |   structOrUnionSpecifier                                      #strucOrUnionSpeci
    |   enumSpecifier                                               #enumSpeci
    |   typedefName                                                 #typedefNameSpeci
    |   '__typeof__' '(' constantExpression ')'                     #typeof
    ;

structOrUnionSpecifier
    :   structOrUnion Identifier? '{' structDeclarationList '}'
    |   structOrUnion Identifier
    ;

structOrUnion
    :   'struct' | 'union'
    ;

structDeclarationList
    :   structDeclaration
    |   structDeclarationList structDeclaration
    ;

structDeclaration
    :   specifierQualifierList structDeclaratorList? ';'
    |   staticAssertDeclaration
    ;

specifierQualifierList
    :   (typeSpecifier | typeQualifier) specifierQualifierList?
    ;

structDeclaratorList
    :   structDeclarator
    |   structDeclaratorList ',' structDeclarator
    ;

structDeclarator
    :   declarator
    |   declarator? ':' constantExpression
    ;

enumSpecifier
    :   'enum' Identifier? '{' enumeratorList ','? '}'
    |   'enum' Identifier
    ;

enumeratorList
    :   enumerator
    |   enumeratorList ',' enumerator
    ;

enumerator
    :   enumerationConstant ('=' constantExpression)?
    ;

enumerationConstant
    :   Identifier
    ;

atomicTypeSpecifier
    :   '_Atomic' '(' typeName ')'
    ;

typeQualifier
    :   'const' | 'restrict' | 'volatile' | '_Atomic'
    ;

functionSpecifier
    :   'inline' | '_Noreturn' | '__inline__' | '__stdcall'
    |   gccAttributeSpecifier
    |   '__declspec' '(' Identifier ')'
    ;

alignmentSpecifier
    :   '_Alignas' '(' (typeName | constantExpression) ')'
    ;

declarator
    :   pointer? directDeclarator gccDeclaratorExtension*
    ;

directDeclarator
    :   Identifier                                                  #idDeclarator
    |   '(' declarator ')'                                          #ParenthésisDeclarator
    |   directDeclarator '[' typeQualifierList? assignmentExpression? ']'   #BracketDeclarator1
    |   directDeclarator '[' 'static' typeQualifierList? assignmentExpression ']' #BracketDeclarator2
    |   directDeclarator '[' typeQualifierList 'static' assignmentExpression ']'  #BracketDeclarator3
    |   directDeclarator '[' typeQualifierList? '*' ']'             #BracketDeclarator4
    |   directDeclarator '(' parameterTypeList ')'                  #functionDeclarator
    |   directDeclarator '(' identifierList? ')'                    #functionDeclarator2
    ;

gccDeclaratorExtension
    :   '__asm' '(' StringLiteral+ ')'
    |   gccAttributeSpecifier
    ;

gccAttributeSpecifier
    :   '__attribute__' '(' '(' gccAttributeList ')' ')'
    ;

gccAttributeList
    :   gccAttribute (',' gccAttribute)*
    ;

gccAttribute
    :   (~(',' | '(' | ')') ('(' nestedParenthesesBlock ')')?)?
    ;

nestedParenthesesBlock
    :   (~('(' | ')') | '(' nestedParenthesesBlock ')')*
    ;

pointer
    :   '*' typeQualifierList? pointer?
    ;

typeQualifierList
    :   typeQualifier
    |   typeQualifierList typeQualifier
    ;

parameterTypeList
    :   parameterList (',' '...')?
    ;

parameterList
    :   parameterDeclarationRule
    |   parameterList ',' parameterDeclarationRule
    ;

parameterDeclarationRule
    :   declarationSpecifiers declarator                            #ParameterDeclaration
    |   declarationSpecifiers2 abstractDeclarator?                  #ParameterDeclaration
    ;

identifierList
    :   Identifier
    |   identifierList ',' Identifier
    ;

typeName
    :   specifierQualifierList abstractDeclarator?
    ;

abstractDeclarator
    :   pointer
    |   pointer? directAbstractDeclarator gccDeclaratorExtension*
    ;

directAbstractDeclarator
    :   '(' abstractDeclarator ')' gccDeclaratorExtension*
    |   '[' typeQualifierList? assignmentExpression? ']'
    |   '(' parameterTypeList? ')' gccDeclaratorExtension*
    |   directAbstractDeclarator '[' typeQualifierList? assignmentExpression? ']'
    |   directAbstractDeclarator '(' parameterTypeList? ')' gccDeclaratorExtension*
    ;

typedefName
    :   Identifier
    ;

initializer
    :   assignmentExpression
    |   '{' initializerList ','? '}'
    ;

initializerList
    :   designation? initializer
    |   initializerList ',' designation? initializer
    ;

designation
    :   designatorList '='
    ;

designatorList
    :   designator
    |   designatorList designator
    ;

designator
    :   '[' constantExpression ']'
    |   '.' Identifier
    ;

staticAssertDeclaration
    :   '_Static_assert' '(' constantExpression ',' StringLiteral+ ')' ';'
    ;

statement
    :   labeledStatement
    |   compoundStatement
    |   expressionStatement
    |   selectionStatement
    |   iterationStatement
    |   jumpStatement
    ;

labeledStatement
    :   Identifier ':' statement                                    #lblstatement
    |   'case' constantExpression ':' statement                     #Case
    |   'default' ':' statement                                     #Default
    ;

compoundStatement
    :   '{' blockItemList? '}'
    ;

blockItemList
    :   blockItem
    |   blockItemList blockItem
    ;

blockItem
    :   statement
    |   declaration
    ;

expressionStatement
    :   expression? ';'
    ;

selectionStatement
    :   'if' '(' expression ')' statement ('else' statement)?       #If
    |   'switch' '(' expression ')' statement                       #Switch
    ;

iterationStatement
    :   'while' '(' expression ')' statement                        #While
    |   'do' statement 'while' '(' expression ')' ';'               #Do
    |   'for' '(' expression? ';' expression? ';' expression? ')' statement #For
    |   'for' '(' declaration expression? ';' expression? ')' statement     #For_alt
    ;

jumpStatement
    :   'goto' Identifier ';'                                       #Goto
    |   'continue' ';'                                              #Continue
    |   'break' ';'                                                 #Break
    |   'return' expression? ';'                                    #Return
    |   'goto' unaryExpression ';'                                  #GotoUnary
    ;

compilationUnit
    :   translationUnit? EOF
    ;

translationUnit
    :   externalDeclaration
    |   translationUnit externalDeclaration
    ;

externalDeclaration
    :   functionDefinition
    |   declaration
    |   ';'
    ;

functionDefinition
    :   declarationSpecifiers? declarator declarationList? compoundStatement
    ;

declarationList
    :   declaration
    |   declarationList declaration
    ;

Identifier
    :   [a-zA-Z_] [a-zA-Z_0-9]*
    ;

Constant
    :   ( '0' [xX] [0-9a-fA-F]+
        | [0-9]+
        | [0-9]* '.' [0-9]+ ([eE] [+-]? [0-9]+)?
        | [0-9]+ '.' ([eE] [+-]? [0-9]+)?
        | [0-9]+ [eE] [+-]? [0-9]+
        ) [uUlLfF]*
    |   [LuU]? '\'' (~['\\\r\n] | '\\' .)+ '\''
    ;

StringLiteral
    :   ('u8' | [uUL])? '"' (~["\\\r\n] | '\\' .)* '"'
    ;

Directive
    :   '#' ~[\r\n]* -> skip
    ;

Whitespace
    :   [ \t\r\n\f]+ -> skip
    ;

BlockComment
    :   '/*' .*? '*/' -> skip
    ;

LineComment
    :   '//' ~[\r\n]* -> skip
    ;
